/*
 * Gson fills latitude and longitude from same-named JSON keys; either stays null when its key is
 * absent.
 */
package org.syrivio.salahtime.model

import com.google.gson.annotations.SerializedName

data class Location(
    @SerializedName("latitude")
    var latitude: Double? = null,
    @SerializedName("longitude")
    var longitude: Double? = null
)
