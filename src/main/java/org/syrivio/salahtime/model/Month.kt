/*
 * A month's number with its English and Arabic names, read by Gson from number, en and ar; any
 * absent key stays null.
 */
package org.syrivio.salahtime.model

import com.google.gson.annotations.SerializedName

data class Month(
    @SerializedName("number")
    var number: Int? = null,
    @SerializedName("en")
    var en: String? = null,
    @SerializedName("ar")
    var ar: String? = null
)
