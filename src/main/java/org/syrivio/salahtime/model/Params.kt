package org.syrivio.salahtime.model

import com.google.gson.annotations.SerializedName

/**
 * The angles of the calculation method.
 */
data class Params(
    @SerializedName("Fajr")
    var fajr: Double? = null,
    @SerializedName("Isha")
    var isha: Double? = null
)
