package org.syrivio.salahtime.model

import java.util.Date
import com.google.gson.annotations.SerializedName as vw1

/**
 * Every property has a default, so a no-argument constructor also exists. createdOn and updatedOn
 * default to the moment the object is built. Only docId may be null; the other text fields start
 * empty.
 */
data class SalahTime (
    @field:vw1("id") var id: Int = 0,
    @field:vw1("docId") var docId: String? = null,
    @field:vw1("fajr") var fajr: String = "",
    @field:vw1("zohar") var zohar: String = "",
    @field:vw1("asr") var asr: String = "",
    @field:vw1("magrib") var magrib: String = "",
    @field:vw1("esha") var esha: String = "",
    @field:vw1("juma") var juma: String = "",
    @field:vw1("fajrAzaan") var fajrAzaan: String = "",
    @field:vw1("zoharAzaan") var zoharAzaan: String = "",
    @field:vw1("asrAzaan") var asrAzaan: String = "",
    @field:vw1("magribAzaan") var magribAzaan: String = "",
    @field:vw1("eshaAzaan") var eshaAzaan: String = "",
    @field:vw1("jumaAzaan") var jumaAzaan: String = "",
    @field:vw1("createdBy") var createdBy: String = "",
    @field:vw1("masjidId") var masjidId: String = "",
    @field:vw1("createdOn") var createdOn: Date = Date(),
    @field:vw1("updatedOn") var updatedOn: Date = Date(),
    @field:vw1("updatedBy") var updatedBy: String = "",
    @field:vw1("createdByName") var createdByName: String = "",
    @field:vw1("updatedByName") var updatedByName: String = ""
) {
}
