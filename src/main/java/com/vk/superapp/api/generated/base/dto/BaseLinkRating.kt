/*
 * Holds a link's rating as parsed by Gson; both fields stay null when the JSON omits them.
 */
package com.vk.superapp.api.generated.base.dto

import com.google.gson.annotations.SerializedName

data class BaseLinkRating(
    /**
     * Amount of reviews
     */
    @SerializedName("reviews_count")
    val reviewsCount: Int? = null,
    /**
     * Number of stars
     */
    @SerializedName("stars")
    val stars: Float? = null
)
