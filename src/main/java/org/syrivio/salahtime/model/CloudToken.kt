package org.syrivio.salahtime.model

import java.util.Date

import com.google.gson.annotations.SerializedName as vw1

/**
 * createdOn defaults to the moment of construction.
 */
data class CloudToken(
    @field:vw1("createdOn")
    val createdOn: Date = Date(),
    @field:vw1("userId")
    val userId: String = "",
    @field:vw1("token")
    val token: String = ""
)
