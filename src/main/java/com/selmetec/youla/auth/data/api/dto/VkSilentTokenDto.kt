/*
 * VK silent token with its hash, sent as JSON in the exchange and matching requests.
 */
package com.selmetec.youla.auth.data.api.dto

import com.google.gson.annotations.SerializedName

class VkSilentTokenDto(
    @SerializedName("token")
    val token: String,
    @SerializedName("hash")
    val hash: String
)
