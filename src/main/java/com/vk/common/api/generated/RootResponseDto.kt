/*
 * Gson wrapper that maps the JSON "response" field to a typed payload.
 */
package com.vk.common.api.generated

import com.google.gson.annotations.SerializedName

data class RootResponseDto<T>(
    @SerializedName("response")
    val response: T
)
