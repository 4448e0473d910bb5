package org.syrivio.salahtime.model

/**
 * One day's prayer start times. The prayer-time API fills Fajr to Lastthird under these same
 * names; the date fields say which day the row is for. Kept in Room's Timings table.
 */
data class Timings(
    var id: Int = 0,
    var Fajr: String? = null,
    var Sunrise: String? = null,
    var Dhuhr: String? = null,
    var Asr: String? = null,
    var Sunset: String? = null,
    var Maghrib: String? = null,
    var Isha: String? = null,
    var Imsak: String? = null,
    var Midnight: String? = null,
    var Firstthird: String? = null,
    var Lastthird: String? = null,
    var TimeDate: String? = null,
    var HijriDate: String? = null,
    var day: String? = null,
    var HijriMonth: String? = null,
    var HijriMonthNumber: Int? = null,
    var weekday: String? = null
)
