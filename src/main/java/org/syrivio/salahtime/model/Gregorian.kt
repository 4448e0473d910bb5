package org.syrivio.salahtime.model

import com.google.gson.annotations.SerializedName as FieldName

/**
 * weekday, month and designation start as empty objects, not null, though callers may still assign
 * null.
 */
data class Gregorian(
    @FieldName("date")
    var date: String? = null,
    @FieldName("format")
    var format: String? = null,
    @FieldName("day")
    var day: String? = null,
    @FieldName("weekday")
    var weekday: Weekday? = Weekday(),
    @FieldName("month")
    var month: Month? = Month(),
    @FieldName("year")
    var year: String? = null,
    @FieldName("designation")
    var designation: Designation? = Designation()
)
