/*
 * VK access token as exchanged with the server; Gson reads the token from "token" or
 * "access_token" and writes it as "token".
 */
package com.selmetec.youla.auth.data.api.dto

import com.google.gson.annotations.SerializedName

class VkAccessTokenDto(
    @SerializedName(
        value = "token",
        alternate = ["access_token"]
    )
    val token: String,
    @SerializedName("user_id")
    val userId: Long
)
