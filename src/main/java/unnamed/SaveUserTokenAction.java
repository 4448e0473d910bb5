package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;

import org.syrivio.salahtime.utils.AppPreference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SaveUserTokenAction extends Lambda implements Function1, OnCompleteListener<String> {
  public static final SaveUserTokenAction INSTANCE = new SaveUserTokenAction();

  /** Set by the (handler, 0) form: a token request's result goes to handler (INSTANCE, which stores it). */
  private final Function1 handler;

  public SaveUserTokenAction() {
    // Arity 1 matches Function1; invoke receives exactly one argument.
    super(1);
    this.handler = null;
  }

  public SaveUserTokenAction(Function1 handler, int kind) {
    super(1);
    this.handler = handler;
  }

  @Override
  public void onComplete(Task<String> task) {
    if (task.isSuccessful() && task.getResult() != null) {
      handler.invoke(task.getResult());
    }
  }

  @Override
  public final Object invoke(Object o) {
    // The argument must be the token String; any other type throws ClassCastException.
    String token = (String) o;
    CollectionReference collection = FirebaseFirestore.getInstance().collection("cloud_token");
    AppPreference pref = AppPreference.Companion.getInstance();
    // Fails before any query if the preference store has not been created yet.
    Intrinsics.checkNotNull(pref);
    // Matches "cloud_token" documents on the stored user id; the token goes only to
    // SubscriptionResultListener kind 1.
    collection.whereEqualTo("userId", pref.getString(AppPreference.Key.USER_ID)).get().addOnCompleteListener(new SubscriptionResultListener(token, 1));
    return Unit.INSTANCE;
  }
}
