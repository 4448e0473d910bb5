/*
 * Pairs a name with an id, both mapped from JSON by Gson; toString returns only the name.
 */
package org.syrivio.salahtime.pojo

import com.google.gson.annotations.SerializedName

data class SpinnerItem(
    @SerializedName("name")
    val name: String,

    @SerializedName("id")
    val id: String
) {
    override fun toString(): String {
        return name
    }
}
