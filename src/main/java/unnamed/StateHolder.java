/*
 * Read-only access to some state: its size, its readiness and a snapshot.
 */
package unnamed;

public interface StateHolder {
    int getSize();

    boolean isReady();

    StateSnapshot getSnapshot();
}
