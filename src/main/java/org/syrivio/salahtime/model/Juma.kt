/*
 * Holds one Friday sermon (Juma) entry: topic, timing, speaker, the Friday date as both string and
 * Date, the creator, and the masjid it belongs to by id and name. Gson JSON names match the
 * property names.
 */
package org.syrivio.salahtime.model

import com.google.gson.annotations.SerializedName
import com.google.firebase.firestore.ServerTimestamp
import java.util.Date

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, which
 * Firestore and Gson mapping can use to create instances.
 */
data class Juma(
    @SerializedName("createdOn")
    @ServerTimestamp
    val createdOn: Date = Date(),
    @SerializedName("topicName")
    val topicName: String = "",
    @SerializedName("timing")
    val timing: String = "",
    @SerializedName("speakerName")
    val speakerName: String = "",
    @SerializedName("aboutSpeaker")
    val aboutSpeaker: String = "",

    @SerializedName("createdBy")
    val createdBy: String = "",
    @SerializedName("fridayDateStr")
    val fridayDateStr: String = "",
    @SerializedName("fridayDate")
    val fridayDate: Date = Date(),
    @SerializedName("createdByName")
    val createdByName: String = "",
    @SerializedName("masjidId")
    val masjidId: String = "",
    @SerializedName("masjidName")
    val masjidName: String = "",
    @SerializedName("status")
    val status: String = ""
)
