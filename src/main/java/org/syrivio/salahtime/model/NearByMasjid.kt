package org.syrivio.salahtime.model

import java.util.Date

/**
 * A masjid of the nearby list, with its distance from the user. Kept in Room's NearByMasjid table.
 */
data class NearByMasjid(
    var id: Int = 0,
    var createdOn: Date? = null,
    var sNo: String? = null,
    var masjidName: String? = null,
    var address: String? = null,
    var masjidNameAndAddress: String? = null,
    var presidentName: String? = null,
    var mobileNumber: String? = null,
    var latitude: String? = null,
    var longitude: String? = null,
    var distance: Float? = null
)
