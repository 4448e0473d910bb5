/*
 * Describes a masjid record with a numeric id and a separate docId string, plus creator, name,
 * address, latlong, sardarName and status. Mutable fields let callers fill it in after
 * construction.
 */
package org.syrivio.salahtime.model

import com.google.gson.annotations.SerializedName
import com.google.firebase.firestore.ServerTimestamp
import java.util.Date

data class Masjid(
    @SerializedName("id")
    var id: Int = 0,
    @Transient
    @SerializedName("createdOn")
    @ServerTimestamp
    val createdOn: Date? = null,
    @SerializedName("createdBy")
    var createdBy: String = "",
    @SerializedName("name")
    var name: String = "",
    @SerializedName("address")
    var address: String = "",
    @SerializedName("latlong")
    var latlong: String = "",
    @SerializedName("sardarName")
    var sardarName: String = "",
    @SerializedName("status")
    var status: String = "",
    @SerializedName("docId")
    var docId: String = ""
) {
    /**
     * Returns only the name, so any view that shows this object through toString displays the
     * masjid name.
     */
    override fun toString(): String {
        return name
    }
}
