/*
 * Gson model for a program entry with a poster path, creator id and name, and a document id. The
 * dates travel as strings alongside Date fields that Gson skips.
 */
package org.syrivio.salahtime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

data class ProgramDetail(
    @SerializedName("createdOn")
    @Expose
    @Transient
    val createdOn: Date? = null,

    @SerializedName("createdOnStr")
    val createdOnStr: String? = null,

    @SerializedName("posterPath")
    var posterPath: String? = null,

    @SerializedName("programDate")
    @Expose
    @Transient
    var programDate: Date? = null,

    @SerializedName("programDateStr")
    var programDateStr: String? = null,

    @SerializedName("createdById")
    var createdById: String? = null,

    @SerializedName("createdByName")
    var createdByName: String? = null,


    @SerializedName("docId")
    var docId: String? = null

) {

}
