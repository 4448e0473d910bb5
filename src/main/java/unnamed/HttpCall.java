/*
 * Contract for a call of one HttpRequest that can be cancelled, cloned and enqueued.
 */
package unnamed;

public interface HttpCall<T> extends Cloneable {
    void cancel();

    HttpCall<T> cloneCall();

    void enqueue(HttpCallback<T> callback);

    HttpRequest getRequest();

    boolean isExecuted();
}
