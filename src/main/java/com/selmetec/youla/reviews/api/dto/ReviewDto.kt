/*
 * Gson models for one rating on a user. Each holds its author, the mark, the rated product, an
 * optional comment and the owner's optional answer.
 */
package com.selmetec.youla.reviews.api.dto

import com.selmetec.youla.data.model.entity.StoreLiteEntity
import com.google.gson.annotations.SerializedName

/**
 * Image and RatingDetailed are nested here but also reused by CurrentUserDto.
 */
data class ReviewDto(
    @SerializedName("author") val author: AuthorDto,
    @SerializedName("mark") val mark: Float,
    @SerializedName("mark_id") val markId: String,
    @SerializedName("date_added") val dateAdded: Long,
    @SerializedName("comment") val comment: String?,
    @SerializedName("with_payment") val withPayment: Boolean,
    @SerializedName("product") val product: ProductDto,
    @SerializedName("answer") val answer: AnswerDto?
) {
    class Image(
        @SerializedName("id") val id: String,
        @SerializedName("num") val num: Int,
        @SerializedName("url") val url: String
    )

    class RatingDetailed(
        @SerializedName("mark") val mark: Float,
        @SerializedName("title") val title: String,
        @SerializedName("type") val type: String
    )

    class AuthorDto(
        @SerializedName("id") val id: String,
        @SerializedName("image") val image: Image?,
        @SerializedName("name") val name: String,
        @SerializedName("rating_mark") val ratingMark: Float,
        @SerializedName("store") val storeLiteEntity: StoreLiteEntity?
    )

    /**
     * As a data class, two answers with the same date, id and message compare as equal.
     */
    data class AnswerDto(
        @SerializedName("date_created") val dateCreated: Long,
        @SerializedName("id") val id: String,
        @SerializedName("message") val message: String
    )

    data class ProductDto(
        @SerializedName("id") val id: String,
        @SerializedName("name") val name: String
    )
}
