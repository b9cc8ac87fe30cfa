/*
 * When Gson deserializes, it maps the JSON "carousels" array into products and "position" into
 * position.
 */
package com.selmetec.youla.models.entity

import com.google.gson.annotations.SerializedName

data class CarouselGroup(
        @SerializedName("carousels")
        val products: List<Carousel>,
        @SerializedName("position")
        val position: Int
)
