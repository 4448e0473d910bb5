package org.syrivio.salahtime.restapis;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit clients (Gson converter) for the four services the app calls: the push send, the
 * Quran ayah lookup, the Hadith lookup and the prayer-times calendar. Each base URL is a setting
 * (system property) pointing at this machine unless set otherwise. Callbacks run on the main
 * thread, as Retrofit does on Android.
 */
public final class ApiClient {
    public static final String SEND_URL = "salahtime.send.url";
    public static final String QURAN_URL = "salahtime.quran.url";
    public static final String HADITH_URL = "salahtime.hadith.url";
    public static final String PRAYER_TIMES_URL = "salahtime.prayertimes.url";
    private static final String DEFAULT_URL = "http://127.0.0.1:8090/";
    private static final OkHttpClient HTTP = new OkHttpClient();

    private final Retrofit retrofit;

    private ApiClient(String setting) {
        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty(setting, DEFAULT_URL))
                .client(HTTP)
                .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public static ApiClient getClient() {
        return new ApiClient(SEND_URL);
    }

    public static ApiClient getQuranicClient() {
        return new ApiClient(QURAN_URL);
    }

    public static ApiClient getHadithClient() {
        return new ApiClient(HADITH_URL);
    }

    public static ApiClient getPrayerTimesClient() {
        return new ApiClient(PRAYER_TIMES_URL);
    }

    public ApiInterface createService() {
        return retrofit.create(ApiInterface.class);
    }
}
