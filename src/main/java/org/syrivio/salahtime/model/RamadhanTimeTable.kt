/*
 * Gson model for one row of a Ramadhan timetable, holding iftar and saher times, the day and a
 * creation date.
 */
package org.syrivio.salahtime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Every parameter has a default, so Gson can use the no-arg constructor, and id stays 0 when
 * absent.
 */
data class RamadhanTimeTable(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("createdOn")
    @Expose
    val createdOn: Date? = null,
    @SerializedName("date")
    var date: String? = null,
    @SerializedName("iftar")
    var iftar: String? = null,

    @SerializedName("saher")
    var saher: String? = null,
    @SerializedName("day")
    var day: String? = null,
    @SerializedName("ramadhan")
    var ramadhan: String? = null
)
