package org.syrivio.salahtime.model

import com.google.gson.annotations.SerializedName as vw1

/**
 * params and location start as new objects, while id and name start null.
 */
data class Method(
    @vw1("id")
    var id: Int? = null,
    @vw1("name")
    var name: String? = null,
    @vw1("params")
    var params: Params? = Params(),
    @vw1("location")
    var location: Location? = Location()
)
