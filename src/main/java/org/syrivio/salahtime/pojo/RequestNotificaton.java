/*
 * Gson request body for a push notification: target fields, a priority, a data payload with flags,
 * and a notification with title and body.
 */
package org.syrivio.salahtime.pojo;

import com.google.gson.annotations.SerializedName;

public class RequestNotificaton {

    /**
     * Gson omits null fields by default, so only the target fields a caller sets appear in the
     * JSON.
     */
    @SerializedName("priority")
    public String priority;
    @SerializedName("token")
    public String token;
    @SerializedName("condition")
    public String condition;
    @SerializedName("to")
    public String to;
    @SerializedName("data")
    public Data data;
    /**
     * Serialized under the key notification despite the field name.
     */
    @SerializedName("notification")
    public SendNotificationModel sendNotificationModel;


    public static class SendNotificationModel {
        @SerializedName("body")
        public String body;
        @SerializedName("title")
        public String title;

    }

    /**
     * The Boolean flags are boxed, so unset ones are null and left out.
     */
    public static class Data {
        @SerializedName("destination")
        public String destination;
        @SerializedName("masjidId")
        public String masjidId;
        @SerializedName("userActive")
        public Boolean userActive;
        @SerializedName("fetchAndActivate")
        public Boolean fetchAndActivate;
        @SerializedName("loadMasjid")
        public Boolean loadMasjid;
        @SerializedName("salahTimeAdded")
        public Boolean salahTimeAdded;
        @SerializedName("title")
        public String title;
        @SerializedName("body")
        public String body;

    }


}
