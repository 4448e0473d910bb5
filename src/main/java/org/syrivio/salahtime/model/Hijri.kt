/*
 * Describes a Hijri date with the same fields as the Gregorian record plus a list of holiday
 * names.
 */
package org.syrivio.salahtime.model

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

/**
 * The holidays list starts empty, so a date whose JSON has no holidays key yields an empty list
 * rather than null.
 */
data class Hijri(
    @SerializedName("date")
    var date: String? = null,
    @SerializedName("format")
    var format: String? = null,
    @SerializedName("day")
    var day: String? = null,
    @SerializedName("weekday")
    var weekday: Weekday? = Weekday(),
    @SerializedName("month")
    var month: Month? = Month(),
    @SerializedName("year")
    var year: String? = null,
    @SerializedName("designation")
    var designation: Designation? = Designation(),
    @SerializedName("holidays")
    var holidays: ArrayList<String> = ArrayList()
)
