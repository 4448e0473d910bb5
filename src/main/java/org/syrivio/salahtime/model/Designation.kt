package org.syrivio.salahtime.model

import com.google.gson.annotations.SerializedName as vw1

/**
 * Both fields default to null; data-class equality compares both values.
 */
data class Designation (
    @vw1("abbreviated")
    var abbreviated: String? = null,
    
    @vw1("expanded")
    var expanded: String? = null
)
