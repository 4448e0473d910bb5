package org.syrivio.salahtime.model

import java.util.ArrayList

import com.google.gson.annotations.SerializedName as FieldName

/**
 * Nested objects default to empty instances. holidays is non-nullable and starts as an empty list,
 * never null.
 */
data class Hijri(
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
    var designation: Designation? = Designation(),
    @FieldName("holidays")
    var holidays: ArrayList<String> = ArrayList()
)
