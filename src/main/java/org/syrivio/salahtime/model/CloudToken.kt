/*
 * Gson-mapped record pairing a user id with a token and its creation Date, which defaults to the
 * current time.
 */
package org.syrivio.salahtime.model

import java.util.Date

import com.google.gson.annotations.SerializedName

data class CloudToken(
    @field:SerializedName("createdOn")
    val createdOn: Date = Date(),
    @field:SerializedName("userId")
    val userId: String = "",
    @field:SerializedName("token")
    val token: String = ""
)
