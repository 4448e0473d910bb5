package org.syrivio.salahtime.model

import com.google.gson.annotations.SerializedName as vw1

/**
 * method and offset start as fresh default objects rather than null, but stay nullable like every
 * field here.
 */
data class Meta(
    @vw1("latitude")
    var latitude: Double? = null,
    @vw1("longitude")
    var longitude: Double? = null,
    @vw1("timezone")
    var timezone: String? = null,
    @vw1("method")
    var method: Method? = Method(),
    @vw1("latitudeAdjustmentMethod")
    var latitudeAdjustmentMethod: String? = null,
    @vw1("midnightMode")
    var midnightMode: String? = null,
    @vw1("school")
    var school: String? = null,
    @vw1("offset")
    var offset: Offset? = Offset()
)
