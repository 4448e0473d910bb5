package org.syrivio.salahtime.model

import com.google.gson.annotations.SerializedName

/**
 * The date block of one day of the prayer-times response.
 */
data class PrayerTimeDate(
    @SerializedName("readable")
    var readable: String? = null,
    @SerializedName("timestamp")
    var timestamp: String? = null,
    @SerializedName("gregorian")
    var gregorian: Gregorian? = Gregorian(),
    @SerializedName("hijri")
    var hijri: Hijri? = Hijri()
)
