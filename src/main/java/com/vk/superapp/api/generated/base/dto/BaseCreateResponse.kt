/*
 * Holds a single integer id that Gson reads from the id field.
 */
package com.vk.superapp.api.generated.base.dto

import com.google.gson.annotations.SerializedName

data class BaseCreateResponse(
    @SerializedName("id")
    val id: Int
)
