/*
 * Gson model of a status response: integer code, status text, and a map from string keys to lists
 * of Data records.
 */
package org.syrivio.salahtime.model

import com.google.gson.annotations.SerializedName

data class PrayerTimes(
    @SerializedName("code")
    var code: Int? = null,

    @SerializedName("status")
    var status: String? = null,

    @SerializedName("data")
    var data: Map<String,ArrayList<Data>>? = null
)
