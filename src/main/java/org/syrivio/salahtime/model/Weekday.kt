/*
 * A weekday's English and Arabic names, read by Gson from en and ar; an absent key leaves its
 * field null.
 */
package org.syrivio.salahtime.model

import com.google.gson.annotations.SerializedName

data class Weekday(
    @SerializedName("en")
    var en: String? = null,
    @SerializedName("ar")
    var ar: String? = null
)
