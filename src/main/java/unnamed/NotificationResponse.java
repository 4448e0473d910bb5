package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * The answer of the FCM-style send (ApiInterface.sendChatNotification): the id the service gave the
 * message it accepted.
 */
public class NotificationResponse {
    @SerializedName("message_id")
    public Long messageId;
}
