/*
 * Holds app-wide configuration read from a stored document, with each JSON key fixed for Gson by
 * @SerializedName. Every parameter has a default, so the class can be built with no arguments; any
 * unset scalar stays null while both maps start empty.
 */
package org.syrivio.salahtime.model

import java.util.Date
import com.google.gson.annotations.SerializedName
import com.google.firebase.firestore.ServerTimestamp

data class ConfigCollection (
    @ServerTimestamp
    @SerializedName("createdOn")
    val createdOn: Date?=null,
    
    @SerializedName("force_update")
    val force_update: Boolean?=null,
    
    @SerializedName("version_to_update")
    val version_to_update: String?=null,
    
    @SerializedName("saher_iftar_available")
    val saher_iftar_available: Boolean?=null,
    
    @SerializedName("no_thanks")
    val no_thanks: Boolean?=null,
    
    @SerializedName("ramadhan_times_available")
    val ramadhan_times_available: Boolean?=null,
    
    @SerializedName("taravih_available")
    val taravih_available: Boolean?=null,
    
    @SerializedName("url")
    val url: String?=null,
    
    @SerializedName("whats_new")
    val whats_new: String?=null,
    
    @SerializedName("ramadhan_times_version")
    val ramadhan_times_version: Long?=null,
    
    @SerializedName("hijri_active")
    val hijri_active: Boolean?=null,
    
    @SerializedName("register_user_as_active")
    val register_user_as_active: Boolean?=null,
    
    @SerializedName("register_users")
    val register_users :String? = null,
    
    @SerializedName("app_downloads")
    val app_downloads :String? = null,
    
    @SerializedName("totalMasjidCount")
    val totalMasjidCount :String? = null,
    
    @SerializedName("registerUsersCount")
    val registerUsersCount :String? = null,
    
    @SerializedName("masjidUsersCount")
    var masjidUsersCount :HashMap<String?,Long?> = hashMapOf(),
    
    @SerializedName("fajrIntervalTimes")
    var fajrIntervalTimes:HashMap<String?,Long?> = hashMapOf(),
)
