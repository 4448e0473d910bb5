package org.syrivio.salahtime.model

import com.google.gson.annotations.SerializedName as vw1

/**
 * Each child defaults to a fresh empty instance, never shared, so it is non-null unless set to
 * null.
 */
data class Data (
    @vw1("timings")
    var timings: Timings? = Timings(),
    
    @vw1("date")
    var date: PrayerTimeDate? = PrayerTimeDate(),
    
    @vw1("meta")
    var meta: Meta? = Meta()
)
