package org.syrivio.salahtime.restapis;

import org.syrivio.salahtime.model.PrayerTimes;
import org.syrivio.salahtime.pojo.HadithDetail;
import org.syrivio.salahtime.pojo.Quran;
import org.syrivio.salahtime.pojo.RequestNotificaton;
import org.syrivio.salahtime.utils.Constants;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import unnamed.NotificationResponse;

/**
 * The REST calls of the app: an ayah by its path ("/v1/ayah/2:255", "/v1/ayah/2:255/en.asad"), a
 * hadith by collection name and number, the prayer start times of every day of a year at a
 * location, and the FCM-style send of a push to a token or a topic condition.
 */
public interface ApiInterface {

    @GET
    Call<Quran> getAyahDetails(@Url String path);

    @GET("v1/collections/{name}/hadiths/{number}")
    Call<HadithDetail> getHadithDetails(@Path("name") String name, @Path("number") int number);

    @GET("v1/calendar/{year}")
    Call<PrayerTimes> getPrayerTimesCalendar(@Path("year") int year, @Query("latitude") double latitude,
                                             @Query("longitude") double longitude);

    @Headers("Authorization: key=" + Constants.SERVER_API_KEY)
    @POST("fcm/send")
    Call<NotificationResponse> sendChatNotification(@Body RequestNotificaton notification);
}
