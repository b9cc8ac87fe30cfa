/*
 * One user in the VK match reply. Unlike the other DTOs its JSON keys are camelCase, and payload
 * is a free string-to-string map.
 */
package com.selmetec.youla.auth.data.api.dto

import com.google.gson.annotations.SerializedName

class MatchedUserDto(
    @SerializedName("id")
    val id: String,

    @SerializedName("firstName")
    val firstName: String,

    @SerializedName("lastName")
    val lastName: String,

    @SerializedName("avatarUrl")
    val avatarUrl: String,

    @SerializedName("payload")
    val payload: Map<String, String>
)
