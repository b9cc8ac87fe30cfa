/*
 * Wraps an API reply so that Gson can read the value under "response".
 */
package com.vk.common.api.generated

import com.google.gson.annotations.SerializedName

data class SingleRootResponseDto<T>(
    @SerializedName("response") val response: T
)
