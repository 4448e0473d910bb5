/*
 * Gson-mapped entry holding a name, its transliteration, an audio file name, a number and a nested
 * En. Keys missing from the JSON keep their defaults: null, or a new En.
 */
package org.syrivio.salahtime.model

import com.google.gson.annotations.SerializedName

data class AsmaUlHusnaData(
    @field:SerializedName("name") var name: String? = null,
    @field:SerializedName("transliteration") var transliteration: String? = null,
    @field:SerializedName("audioFileName") var audioFileName: String? = null,
    @field:SerializedName("number") var number: Int? = null,
    @field:SerializedName("en") var en: En? = En()
)
