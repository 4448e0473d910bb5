/*
 * Holds one user feedback message with its author, an optional reply and a document id, as a
 * record of nullable fields whose JSON keys match the property names.
 */
package org.syrivio.salahtime.model

import java.util.Date

import com.google.firebase.firestore.ServerTimestamp
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor. Firestore fills
 * createdOn from the server clock when it is written as null, and Gson skips it because the field
 * is transient.
 */
data class FeedbackCollection(
    @SerializedName("feedback") var feedback: String? = null,
    @SerializedName("userName") var userName: String? = null,
    @SerializedName("userID") var userID: String? = null,
    @SerializedName("createdOn") @ServerTimestamp @Transient var createdOn: Date? = null,
    @SerializedName("createdOnStr") var createdOnStr: String? = null,
    @SerializedName("replyMsg") var replyMsg: String? = null,
    @SerializedName("replyBy") var replyBy: String? = null,
    @SerializedName("replyById") var replyById: String? = null,
    @SerializedName("repliedOn") var repliedOn: String? = null,
    @SerializedName("docId") var docId: String? = null,
)
