package org.syrivio.salahtime.model

import com.google.gson.annotations.SerializedName as vw1

/**
 * Every field has a default, so the class also gets a no-argument constructor.
 */
data class AsmaUlHusnaData(
    @field:vw1("name") var name: String? = null,
    @field:vw1("transliteration") var transliteration: String? = null,
    @field:vw1("audioFileName") var audioFileName: String? = null,
    @field:vw1("number") var number: Int? = null,
    @field:vw1("en") var en: En? = En()
)
