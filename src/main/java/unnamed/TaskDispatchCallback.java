/*
 * One listener class serves four dispatch roles, chosen by the type fixed at construction. Type 0
 * hands the dispatch to an Acceptor, 1 passes the dispatch's value to a ValueReceiver, 2 gives the
 * owning TaskDispatcher to a DispatcherReceiver, and any other type tells a Notifiable to act on a
 * change. Each branch requires a non-null owner and records it with the Tracker singleton before
 * calling out, so tracking precedes the callback. Target and value arrive untyped and are cast per
 * branch, so a mismatched object fails with ClassCastException.
 */
package unnamed;

import java.util.Objects;

public final class TaskDispatchCallback implements DispatchSource.Listener {
    public final int type;
    public final TaskDispatcher owner;

    public TaskDispatchCallback(TaskDispatcher taskDispatcher, int type) {
        this.type = type;
        this.owner = taskDispatcher;
    }

    @Override // unnamed.DispatchSource.Listener
    public final void dispatch(Object target, Object value) {
        // For example, type 1 with a Dispatch whose value is 5 calls receiver.receive(5).
        switch (type) {
            case 0: {
                TaskDispatcher taskDispatcher = this.owner;
                Acceptor acceptor = (Acceptor) target;
                TaskDispatcher.Dispatch dispatch = (TaskDispatcher.Dispatch) value;
                // A null owner throws NullPointerException here, before anything is tracked or
                // called.
                Objects.requireNonNull(taskDispatcher);
                Tracker.INSTANCE.track(taskDispatcher);
                acceptor.accept(dispatch);
                return;
            }
            case 1: {
                TaskDispatcher taskDispatcher = this.owner;
                ValueReceiver receiver = (ValueReceiver) target;
                TaskDispatcher.Dispatch dispatch = (TaskDispatcher.Dispatch) value;
                Objects.requireNonNull(taskDispatcher);
                Tracker.INSTANCE.track(taskDispatcher);
                receiver.receive(dispatch.getValue());
                return;
            }
            case 2: {
                TaskDispatcher taskDispatcher = this.owner;
                DispatcherReceiver receiver = (DispatcherReceiver) target;
                Objects.requireNonNull(taskDispatcher);
                Tracker.INSTANCE.track(taskDispatcher);
                receiver.onDispatcher(taskDispatcher);
                return;
            }
            // Every type above 2, and any negative type, takes this branch.
            default: {
                TaskDispatcher taskDispatcher = this.owner;
                Notifiable notifiable = (Notifiable) target;
                Objects.requireNonNull(taskDispatcher);
                Tracker.INSTANCE.track(taskDispatcher);
                notifiable.notifyChange();
                return;
            }
        }
    }
}
