package org.syrivio.salahtime.model

import com.google.gson.annotations.SerializedName as vw1
import com.google.firebase.firestore.ServerTimestamp as xw1
import java.util.Date

data class Masjid(
    @vw1("id")
    var id: Int = 0,
    @Transient
    @vw1("createdOn")
    @xw1
    val createdOn: Date? = null,
    @vw1("createdBy")
    var createdBy: String = "",
    @vw1("name")
    var name: String = "",
    @vw1("address")
    var address: String = "",
    @vw1("latlong")
    var latlong: String = "",
    @vw1("sardarName")
    var sardarName: String = "",
    @vw1("status")
    var status: String = "",
    @vw1("docId")
    var docId: String = ""
) {
    /**
     * Only the name is returned, so any text display shows the masjid name, while equality and
     * hashCode still compare every field.
     */
    override fun toString(): String {
        return name
    }
}
