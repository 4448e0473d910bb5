package org.syrivio.salahtime.restapis;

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
import retrofit2.http.Url;

import unnamed.NotificationResponse;

/**
 * The REST calls of the app: an ayah by its path ("/v1/ayah/2:255", "/v1/ayah/2:255/en.asad"), a
 * hadith by collection name and number, and the FCM-style send of a push to a token or a topic
 * condition.
 */
public interface ApiInterface {

    @GET
    Call<Quran> getAyahDetails(@Url String path);

    @GET("v1/collections/{name}/hadiths/{number}")
    Call<HadithDetail> getHadithDetails(@Path("name") String name, @Path("number") int number);

    @Headers("Authorization: key=" + Constants.SERVER_API_KEY)
    @POST("fcm/send")
    Call<NotificationResponse> sendChatNotification(@Body RequestNotificaton notification);
}
