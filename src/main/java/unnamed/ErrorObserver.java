/*
 * Routes every error with its context to ArrayHelper.handleException, then reports it handled.
 */
package unnamed;

public class ErrorObserver extends SubscriberBase<yc2> {
  @Override
  public final boolean onError(Throwable t) {
    ArrayHelper.handleException(this.context, t);
    return true;
  }

  public ErrorObserver(ExecutorSource parent, boolean stop) {
    super(parent, stop);
  }
}
