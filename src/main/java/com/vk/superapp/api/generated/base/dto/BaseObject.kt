/*
 * Pairs a numeric ID with a display title, both required keys in the JSON.
 */
package com.vk.superapp.api.generated.base.dto

import com.google.gson.annotations.SerializedName

data class BaseObject(
    /**
     * Object ID
     */
    @SerializedName("id")
    val id: Int,
    /**
     * Object name
     */
    @SerializedName("title")
    val title: String
)
