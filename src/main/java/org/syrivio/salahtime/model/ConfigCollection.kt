package org.syrivio.salahtime.model

import java.util.Date
import com.google.gson.annotations.SerializedName as vw1
import com.google.firebase.firestore.ServerTimestamp as xw1

/**
 * Every property has a default, so a no-argument constructor exists. Flags and scalars default to
 * null, meaning "not provided", which callers must tell apart from false. The counts are kept as
 * strings, not numbers. The two maps default to empty, never null, and are var so they can be
 * replaced whole.
 */
data class ConfigCollection (
    @xw1
    @vw1("createdOn")
    val createdOn: Date?=null,
    
    @vw1("force_update")
    val force_update: Boolean?=null,
    
    @vw1("version_to_update")
    val version_to_update: String?=null,
    
    @vw1("saher_iftar_available")
    val saher_iftar_available: Boolean?=null,
    
    @vw1("no_thanks")
    val no_thanks: Boolean?=null,
    
    @vw1("ramadhan_times_available")
    val ramadhan_times_available: Boolean?=null,
    
    @vw1("taravih_available")
    val taravih_available: Boolean?=null,
    
    @vw1("url")
    val url: String?=null,
    
    @vw1("whats_new")
    val whats_new: String?=null,
    
    @vw1("ramadhan_times_version")
    val ramadhan_times_version: Long?=null,
    
    @vw1("hijri_active")
    val hijri_active: Boolean?=null,
    
    @vw1("register_user_as_active")
    val register_user_as_active: Boolean?=null,
    
    @vw1("register_users")
    val register_users :String? = null,
    
    @vw1("app_downloads")
    val app_downloads :String? = null,
    
    @vw1("totalMasjidCount")
    val totalMasjidCount :String? = null,
    
    @vw1("registerUsersCount")
    val registerUsersCount :String? = null,
    
    @vw1("masjidUsersCount")
    var masjidUsersCount :HashMap<String?,Long?> = hashMapOf(),
    
    @vw1("fajrIntervalTimes")
    var fajrIntervalTimes:HashMap<String?,Long?> = hashMapOf(),
)
