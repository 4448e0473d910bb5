/*
 * Records one acknowledgement that links a salah time and a masjid to the user who gives it and
 * the user who receives it.
 */
package org.syrivio.salahtime.model

import com.google.gson.annotations.SerializedName

data class JazakAllah(
    @SerializedName("salahTimeId") val salahTimeId: String,
    @SerializedName("jazakAllahGivenUserId") val jazakAllahGivenUserId: String,
    @SerializedName("jazakAllahTakenUserId") val jazakAllahTakenUserId: String,
    @SerializedName("masjidId") val masjidId: String,
)
