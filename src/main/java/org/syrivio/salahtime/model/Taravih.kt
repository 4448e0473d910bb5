package org.syrivio.salahtime.model

import java.util.Date
import com.google.gson.annotations.SerializedName as vw1
import com.google.firebase.firestore.ServerTimestamp as xw1

/**
 * All properties default to null. createdOn's field is transient, so Java serialization leaves it
 * out.
 */
data class Taravih (
    @field:vw1("createdOn") @field:xw1 @Transient var createdOn: Date? = null,
    @field:vw1("taravihTime") var taravihTime: String? = null,
    @field:vw1("qariName") var qariName: String? = null,
    @field:vw1("createdBy") var createdBy: String? = null,
    @field:vw1("updatedBy") var updatedBy: String? = null,
    @field:vw1("docId") var docId:String? = null,
    @field:vw1("masjidId") var masjidId: String? = null
)
