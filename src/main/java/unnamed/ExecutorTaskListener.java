/*
 * Bridges one task's callbacks to a TaskResultSource. Success, failure and cancellation go
 * straight to completionSource, while completion is handed to the executor as a TaskRunnable. The
 * kind field only picks the TaskRunnable code used on completion; every other callback behaves the
 * same for all kinds.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorTaskListener implements SuccessListener, FailureListener, CanceledListener, TaskContinuationListener {
    /**
     * A value of 0 selects TaskRunnable code 5 in onComplete; any other value selects 9.
     */
    public final int kind;
    public final Executor executor;
    public final Object callback;
    public final TaskResultSource completionSource;

    @Override
    public final void onComplete(PendingTask task) {
        switch (this.kind) {
            case 0:
                // Hands the completion work to the executor instead of running it inline.
                this.executor.execute(new TaskRunnable(this, task, 5, null));
                return;
            default:
                this.executor.execute(new TaskRunnable(this, task, 9, null));
                return;
        }
    }

    @Override
    public final void onCanceled() {
        switch (this.kind) {
            case 0:
                completionSource.cancel();
                return;
            default:
                completionSource.cancel();
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 0:
                completionSource.setResult(obj);
                return;
            default:
                completionSource.setResult(obj);
                return;
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        switch (this.kind) {
            case 0:
                completionSource.setException(exc);
                return;
            default:
                completionSource.setException(exc);
                return;
        }
    }

    @Override
    public final void onUnsupported() {
        // Both branches throw, so this listener never supports this operation.
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    public ExecutorTaskListener(Executor executor, Object callback, TaskResultSource completionSource, int kind) {
        this.kind = kind;
        this.executor = executor;
        this.callback = callback;
        this.completionSource = completionSource;
    }
}
