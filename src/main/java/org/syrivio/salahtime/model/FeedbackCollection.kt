package org.syrivio.salahtime.model

import java.util.Date

import com.google.firebase.firestore.ServerTimestamp as ExcludedField
import com.google.gson.annotations.SerializedName as FieldName

/**
 * Every parameter defaults to null, so Kotlin also generates a no-argument constructor.
 * createdOn's field is transient, and createdOnStr carries the date as text.
 */
data class FeedbackCollection(
    @FieldName("feedback") var feedback: String? = null,
    @FieldName("userName") var userName: String? = null,
    @FieldName("userID") var userID: String? = null,
    @FieldName("createdOn") @ExcludedField @Transient var createdOn: Date? = null,
    @FieldName("createdOnStr") var createdOnStr: String? = null,
    @FieldName("replyMsg") var replyMsg: String? = null,
    @FieldName("replyBy") var replyBy: String? = null,
    @FieldName("replyById") var replyById: String? = null,
    @FieldName("repliedOn") var repliedOn: String? = null,
    @FieldName("docId") var docId: String? = null,
)
