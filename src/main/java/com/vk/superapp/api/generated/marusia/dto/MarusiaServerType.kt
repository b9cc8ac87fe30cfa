/*
 * Gson-mapped record that ties a user and a skill to a server type and a server URL, all required.
 */
package com.vk.superapp.api.generated.marusia.dto

import com.google.gson.annotations.SerializedName
import com.vk.dto.common.id.UserId

data class MarusiaServerType(
    @SerializedName("user_id")
    val userId: UserId,
    @SerializedName("skill")
    val skill: String,
    @SerializedName("server_type")
    val serverType: String,
    @SerializedName("server_url")
    val serverUrl: String
)
