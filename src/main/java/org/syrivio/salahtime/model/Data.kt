/*
 * Groups the timings, date and meta parts of one prayer-time record.
 */
package org.syrivio.salahtime.model

import com.google.gson.annotations.SerializedName

/**
 * Each part defaults to a new empty instance, though the types still allow null.
 */
data class Data (
    @SerializedName("timings")
    var timings: Timings? = Timings(),
    
    @SerializedName("date")
    var date: PrayerTimeDate? = PrayerTimeDate(),
    
    @SerializedName("meta")
    var meta: Meta? = Meta()
)
