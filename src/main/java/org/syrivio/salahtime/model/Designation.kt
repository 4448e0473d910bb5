/*
 * Pairs the short and long forms of a label for Gson.
 */
package org.syrivio.salahtime.model

import com.google.gson.annotations.SerializedName

/**
 * Both forms default to null, so either may be absent.
 */
data class Designation (
    @SerializedName("abbreviated")
    var abbreviated: String? = null,
    
    @SerializedName("expanded")
    var expanded: String? = null
)
