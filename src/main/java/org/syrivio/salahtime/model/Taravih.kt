/*
 * Holds one taravih entry for a masjid: a time, a qari name, ids and user fields, all nullable and
 * null by default.
 */
package org.syrivio.salahtime.model

import java.util.Date
import com.google.gson.annotations.SerializedName
import com.google.firebase.firestore.ServerTimestamp

data class Taravih (
    @field:SerializedName("createdOn") @field:ServerTimestamp @Transient var createdOn: Date? = null,
    @field:SerializedName("taravihTime") var taravihTime: String? = null,
    @field:SerializedName("qariName") var qariName: String? = null,
    @field:SerializedName("createdBy") var createdBy: String? = null,
    @field:SerializedName("updatedBy") var updatedBy: String? = null,
    @field:SerializedName("docId") var docId:String? = null,
    @field:SerializedName("masjidId") var masjidId: String? = null
)
