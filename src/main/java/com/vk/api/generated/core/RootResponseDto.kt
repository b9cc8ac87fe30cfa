package com.vk.api.generated.core

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Root response wrapper returned by [ApiStreamResponseParser].
 */
data class RootResponseDto<T>(
    @SerializedName("response")
    val response: T?,
    @SerializedName("error")
    val error: JsonObject? = null,
    @SerializedName("execute_errors")
    val executeErrors: JsonArray? = null
)
