/*
 * Profile of the user whose reviews are listed, as parsed by Gson: the name and image, the overall
 * rating with its count, a per-category breakdown and optional store details.
 */
package com.selmetec.youla.reviews.api.dto

import com.selmetec.youla.data.model.entity.StoreLiteEntity
import com.google.gson.annotations.SerializedName

class CurrentUserDto(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("image") val image: ReviewDto.Image?,
    @SerializedName("rating_detailed") val ratingDetailed: List<ReviewDto.RatingDetailed>,
    @SerializedName("rating_mark") val ratingMark: Float,
    @SerializedName("rating_mark_cnt") val ratingMarkCount: Int,
    @SerializedName("store") val storeLiteEntity: StoreLiteEntity?
)
