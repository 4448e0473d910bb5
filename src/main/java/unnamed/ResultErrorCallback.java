/*
 * Adapts a failure callback to a result listener by wrapping each exception in a ResultFailure and
 * delivering it.
 */
package unnamed;

public final class ResultErrorCallback implements FailureCallback {
    public final ResultListener listener;

    public ResultErrorCallback(ResultListener resultListener) {
        this.listener = resultListener;
    }

    @Override
    public final void onFailure(Exception exc) {
        this.listener.onResult(ResultFailure.of(exc));
    }
}
