/*
 * Holds an x and y integer pair that Gson reads from JSON.
 */
package com.vk.superapp.api.generated.stories.dto

import com.google.gson.annotations.SerializedName

data class StoriesClickableArea(
    @SerializedName("x")
    val x: Int,
    @SerializedName("y")
    val y: Int
)
