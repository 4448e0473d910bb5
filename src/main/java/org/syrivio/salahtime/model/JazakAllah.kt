package org.syrivio.salahtime.model

import com.google.gson.annotations.SerializedName as FieldName

/**
 * All four ids are required, immutable vals with no defaults, so there is no no-argument
 * constructor.
 */
data class JazakAllah(
    @FieldName("salahTimeId") val salahTimeId: String,
    @FieldName("jazakAllahGivenUserId") val jazakAllahGivenUserId: String,
    @FieldName("jazakAllahTakenUserId") val jazakAllahTakenUserId: String,
    @FieldName("masjidId") val masjidId: String,
)
