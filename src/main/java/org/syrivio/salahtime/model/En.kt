/*
 * Carries one optional meaning string, read from the JSON key "meaning".
 */
package org.syrivio.salahtime.model

import com.google.gson.annotations.SerializedName

data class En (
    @SerializedName("meaning")
    var meaning: String? = null
)
