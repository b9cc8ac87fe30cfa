/*
 * Wrapper for replies whose payload sits under a top-level "response" key.
 */
package com.vk.superapp.api.generated

import com.google.gson.annotations.SerializedName

data class SingleRootResponseDto<T>(
    @SerializedName("response") val response: T
)
