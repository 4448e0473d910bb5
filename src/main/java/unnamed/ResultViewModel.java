/*
 * Posts Request states through BaseViewModel. loadResult wraps a new Request holding the result in
 * a success payload, and applyEdit copies a successful Request, swaps in the event's setting value
 * and posts an update.
 */
package unnamed;

import android.app.Application;

public abstract class ResultViewModel extends BaseViewModel<Request> {

  public ResultViewModel(Application application) {
    super(application);
  }

  public final void loadResult(Result result) {
    Request.Builder builder = new Request.Builder();
    builder.result = result;
    Request params = builder.build();
    post(Payloads.success(new SuccessPayload(params)));
  }

  public final void applyEdit(Request params, StateEvent event) {
    if (params.isSuccessful()) {
      Request.Builder builder = new Request.Builder(params);
      // The event must hold a Setting.
      Setting setting = (Setting) event.get();
      builder.settings = setting.value;
      post(Payloads.update(builder.build()));
      return;
    }
    throw new IllegalStateException("Cannot mutate an unsuccessful response.");
  }
}
