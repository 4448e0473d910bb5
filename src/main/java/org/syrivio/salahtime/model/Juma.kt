package org.syrivio.salahtime.model

import com.google.gson.annotations.SerializedName as vw1
import com.google.firebase.firestore.ServerTimestamp as xw1
import java.util.Date

/**
 * All fields have defaults, so Juma() needs no arguments; both dates then hold the construction
 * time, and nothing ties fridayDateStr to fridayDate.
 */
data class Juma(
    @vw1("createdOn")
    @xw1
    val createdOn: Date = Date(),
    @vw1("topicName")
    val topicName: String = "",
    @vw1("timing")
    val timing: String = "",
    @vw1("speakerName")
    val speakerName: String = "",
    @vw1("aboutSpeaker")
    val aboutSpeaker: String = "",

    @vw1("createdBy")
    val createdBy: String = "",
    @vw1("fridayDateStr")
    val fridayDateStr: String = "",
    @vw1("fridayDate")
    val fridayDate: Date = Date(),
    @vw1("createdByName")
    val createdByName: String = "",
    @vw1("masjidId")
    val masjidId: String = "",
    @vw1("masjidName")
    val masjidName: String = "",
    @vw1("status")
    val status: String = ""
)
