/*
 * Gson-mapped group of carousels: JSON "carousels" fills products, and "position" fills position.
 */
package com.selmetec.youla.features.feed.domain

import com.google.gson.annotations.SerializedName

internal data class CarouselGroup(
        @SerializedName("carousels")
        val products: List<Carousel>,
        @SerializedName("position")
        val position: Int
)
