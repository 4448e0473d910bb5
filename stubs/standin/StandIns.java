// Shared state of the stand-ins for Google's services (stubs/com/google/..., com/firebase/ui,
// com/sdsmdg), which replace Firestore, Firebase Auth, Messaging and Analytics: the sign-in
// accounts, the current user and the reset mails asked for, the topics subscribed and the install's
// messaging token. Tests read them here and call reset(); tests and
// the start command fill Firestore from the data file beside this class with loadFirestoreData().
package standin;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

public final class StandIns {
    /** Sign-in accounts: email -> {uid, password}. */
    private static final String ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();
    public static final Map<String, String[]> ACCOUNTS = new LinkedHashMap<>();
    public static final List<String> PASSWORD_RESET_MAILS = new ArrayList<>();
    public static final Set<String> TOPICS = new LinkedHashSet<>();
    /** The uid of the signed-in account, or null. */
    public static String currentUid;
    /** The install's messaging token, made on first request. */
    public static String token;
    /** A collection whose queries fail as they do when the server can't be reached, or null. */
    public static String unreachableCollection;

    private StandIns() {
    }

    /** Forgets everything the stand-ins hold: documents, accounts, topics, token and the messages sent. */
    public static synchronized void reset() {
        FirestoreMemory.clear();
        ACCOUNTS.clear();
        PASSWORD_RESET_MAILS.clear();
        TOPICS.clear();
        StandInServers.clearSentMessages();
        currentUid = null;
        token = null;
        unreachableCollection = null;
    }

    /** Adds the documents of stubs/standin/firestore-data.json (a few masjids, their salah times, the config). */
    public static void loadFirestoreData() {
        try (Reader reader = new InputStreamReader(
                StandIns.class.getResourceAsStream("firestore-data.json"), StandardCharsets.UTF_8)) {
            FirestoreMemory.load(reader);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static synchronized Set<String> subscribedTopics() {
        return new LinkedHashSet<>(TOPICS);
    }

    /** An id of letters and digits, as Firestore's auto ids and Auth's uids are. */
    public static String randomId(int length) {
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < length; i++) {
            id.append(ID_CHARS.charAt(RANDOM.nextInt(ID_CHARS.length())));
        }
        return id.toString();
    }

    /** Runs the operation now and hands its result (or failure) to the task on the main looper. */
    public static <T> Task<T> complete(Callable<T> operation) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        T result;
        try {
            result = operation.call();
        } catch (Exception e) {
            onMainLooper(() -> source.setException(e));
            return source.getTask();
        }
        onMainLooper(() -> source.setResult(result));
        return source.getTask();
    }

    public static void onMainLooper(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
