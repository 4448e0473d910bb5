/*
 * Describes a Gregorian date as text fields for date, format, day and year, plus nested weekday,
 * month and designation objects.
 */
package org.syrivio.salahtime.model

import com.google.gson.annotations.SerializedName

/**
 * Nested objects start as new empty instances, so they stay non-null unless the JSON sets them to
 * null.
 */
data class Gregorian(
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
    var designation: Designation? = Designation()
)
