package org.syrivio.salahtime.model

import com.google.gson.annotations.SerializedName

/**
 * Minutes added to each computed time.
 */
data class Offset(
    @SerializedName("Fajr")
    var fajr: Int? = null,
    @SerializedName("Dhuhr")
    var dhuhr: Int? = null,
    @SerializedName("Asr")
    var asr: Int? = null,
    @SerializedName("Maghrib")
    var maghrib: Int? = null,
    @SerializedName("Isha")
    var isha: Int? = null
)
