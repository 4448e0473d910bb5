/*
 * Mirrors a prayer-times meta block: coordinates, timezone, calculation method, latitude
 * adjustment, midnight mode, school and offset. Every field is nullable.
 */
package org.syrivio.salahtime.model

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so a no-argument constructor exists. Method and offset therefore
 * start as empty objects when the JSON leaves them out.
 */
data class Meta(
    @SerializedName("latitude")
    var latitude: Double? = null,
    @SerializedName("longitude")
    var longitude: Double? = null,
    @SerializedName("timezone")
    var timezone: String? = null,
    @SerializedName("method")
    var method: Method? = Method(),
    @SerializedName("latitudeAdjustmentMethod")
    var latitudeAdjustmentMethod: String? = null,
    @SerializedName("midnightMode")
    var midnightMode: String? = null,
    @SerializedName("school")
    var school: String? = null,
    @SerializedName("offset")
    var offset: Offset? = Offset()
)
