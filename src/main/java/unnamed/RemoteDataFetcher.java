package unnamed;

import com.google.firebase.firestore.AggregateSource;
import com.google.firebase.firestore.FirebaseFirestore;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.syrivio.salahtime.utils.AppPreference;

/**
 * The settings screen's counters, counted in Firestore for the signed-in user (AppPreference
 * USER_ID): masjids they added (masjids.createdBy), salah times they last updated
 * (salah_time.updatedBy) and JazakAllah they received (jazakallah.jazakAllahGivenUserId). Each
 * count is stored under the key the screen shows at start and handed to the callback as text; a
 * failed count changes nothing.
 */
public final class RemoteDataFetcher {
    private RemoteDataFetcher() {
    }

    public static void fetchMasjidCount(Function1<String, Unit> callback) {
        count("masjids", "createdBy", "masjidAddedCount", callback);
    }

    public static void fetchSalahUpdateCount(Function1<String, Unit> callback) {
        count("salah_time", "updatedBy", "salahTimeUpdateCount", callback);
    }

    public static void fetchJazakallah(Function1<String, Unit> callback) {
        count("jazakallah", "jazakAllahGivenUserId", "jazakallah", callback);
    }

    private static void count(String collection, String userField, String key, Function1<String, Unit> callback) {
        AppPreference preferences = AppPreference.Companion.getInstance();
        String userId = preferences.getString(AppPreference.Key.USER_ID);
        FirebaseFirestore.getInstance().collection(collection).whereEqualTo(userField, userId).count()
                .get(AggregateSource.SERVER)
                .addOnSuccessListener(snapshot -> {
                    String count = String.valueOf(snapshot.getCount());
                    preferences.put(key, count);
                    callback.invoke(count);
                });
    }
}
