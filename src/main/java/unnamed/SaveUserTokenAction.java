package unnamed;

import com.google.firebase.firestore.FirebaseFirestore;

import org.syrivio.salahtime.utils.AppPreference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SaveUserTokenAction extends Lambda implements Function1 {
  public static final SaveUserTokenAction INSTANCE = new SaveUserTokenAction();

  public SaveUserTokenAction() {
    // Arity 1 matches Function1; invoke receives exactly one argument.
    super(1);
  }

  @Override
  public final Object invoke(Object o) {
    // The argument must be the token String; any other type throws ClassCastException.
    String token = (String) o;
    com.google.firebase.firestore.f collection = FirebaseFirestore.b().a("cloud_token");
    AppPreference pref = AppPreference.Companion.getInstance();
    // Fails before any query if the preference store has not been created yet.
    Intrinsics.checkNotNull(pref);
    // Matches "cloud_token" documents on the stored user id; the token goes only to
    // CloudTokenListener (kind 1).
    collection.k("userId", pref.getString(AppPreference.Key.USER_ID)).b().c(new CloudTokenListener(token, 1));
    return Unit.INSTANCE;
  }
}
