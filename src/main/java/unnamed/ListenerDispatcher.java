/*
 * Runnable that passes its stored int to the IntListener of its target, cast to
 * CallbackHost.HostTarget; the listener is read when run executes and skipped if null.
 */
package unnamed;

public final class ListenerDispatcher implements Runnable {
    public final CallbackTarget target;
    public final int value;

    public ListenerDispatcher(CallbackTarget task, int i) {
        this.target = task;
        this.value = i;
    }

    @Override
    public final void run() {
        int i = this.value;
        EventSource.IntListener listener = ((CallbackHost.HostTarget) target).listener;
        if (listener != null) {
            listener.onEvent(i);
        }
    }
}
