/*
 * Holds a failure callback and its error as a Runnable that can run later; run calls the callback
 * without passing the error.
 */
package unnamed;

public final class DeferredFailure implements Runnable {
   public final FailureNotifier.Callback action;
   public final Throwable error;

   public DeferredFailure(FailureNotifier.Callback action, Throwable error) {
      this.action = action;
      this.error = error;
   }

   @Override
   public final void run() {
      this.action.onFailure();
   }
}
