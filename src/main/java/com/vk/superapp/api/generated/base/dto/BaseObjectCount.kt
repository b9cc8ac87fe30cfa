/*
 * Wraps an optional object count; null means the response carried no count.
 */
package com.vk.superapp.api.generated.base.dto

import com.google.gson.annotations.SerializedName

data class BaseObjectCount(
    /**
     * Objects number
     */
    @SerializedName("count")
    val count: Int? = null
)
