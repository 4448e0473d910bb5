/*
 * Holds one masjid's prayer schedule record, with a jamaat time and an azaan time for each of six
 * prayers kept as plain strings, plus ids and audit fields for who created or updated it and when.
 * Every property has a default, so the class can be built with no arguments, and each Gson name
 * matches its property name.
 */
package org.syrivio.salahtime.model

import java.util.Date
import com.google.gson.annotations.SerializedName

/**
 * Only docId may be null. The time strings default to empty, and createdOn and updatedOn default
 * to the moment of construction when no value is given.
 */
data class SalahTime (
    @field:SerializedName("id") var id: Int = 0,
    @field:SerializedName("docId") var docId: String? = null,
    @field:SerializedName("fajr") var fajr: String = "",
    @field:SerializedName("zohar") var zohar: String = "",
    @field:SerializedName("asr") var asr: String = "",
    @field:SerializedName("magrib") var magrib: String = "",
    @field:SerializedName("esha") var esha: String = "",
    @field:SerializedName("juma") var juma: String = "",
    @field:SerializedName("fajrAzaan") var fajrAzaan: String = "",
    @field:SerializedName("zoharAzaan") var zoharAzaan: String = "",
    @field:SerializedName("asrAzaan") var asrAzaan: String = "",
    @field:SerializedName("magribAzaan") var magribAzaan: String = "",
    @field:SerializedName("eshaAzaan") var eshaAzaan: String = "",
    @field:SerializedName("jumaAzaan") var jumaAzaan: String = "",
    @field:SerializedName("createdBy") var createdBy: String = "",
    @field:SerializedName("masjidId") var masjidId: String = "",
    @field:SerializedName("createdOn") var createdOn: Date = Date(),
    @field:SerializedName("updatedOn") var updatedOn: Date = Date(),
    @field:SerializedName("updatedBy") var updatedBy: String = "",
    @field:SerializedName("createdByName") var createdByName: String = "",
    @field:SerializedName("updatedByName") var updatedByName: String = ""
) {
}
