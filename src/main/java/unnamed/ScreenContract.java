/*
 * Declares a screen that renders and shows a ScreenState, plus callbacks for start, loading with
 * an optional spinner, retry and result.
 */
package unnamed;

public interface ScreenContract extends BaseScreenContract {

  public interface ScreenCallbacks {

    void onStart();

    void onLoading(boolean needSpinner);

    void onRetry();

    void onResult(ScreenState state);
  }

  void render(ScreenState state);

  void show(ScreenState state);

  Runnable createRunnable(ScreenCallbacks callbacks);
}
