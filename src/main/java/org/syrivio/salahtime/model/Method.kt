/*
 * Holds a calculation method's id and name, with params and location defaulting to empty objects
 * rather than null.
 */
package org.syrivio.salahtime.model

import com.google.gson.annotations.SerializedName

data class Method(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("params")
    var params: Params? = Params(),
    @SerializedName("location")
    var location: Location? = Location()
)
