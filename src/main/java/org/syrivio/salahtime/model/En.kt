package org.syrivio.salahtime.model

import com.google.gson.annotations.SerializedName as vw1

/**
 * With its only field defaulting to null, En() still gets a no-argument constructor.
 */
data class En (
    @vw1("meaning")
    var meaning: String? = null
)
