/*
 * Describes one review as Gson reads it from JSON: who wrote it, who was reviewed, an overall
 * Float mark, an optional comment, a payment flag and per-category marks. SerializedName binds
 * each property to its JSON key, so renaming a Kotlin property leaves the wire format unchanged.
 */
package com.selmetec.youla.review.data.api.dto

import com.google.gson.annotations.SerializedName

class ReviewDto(
    @SerializedName("author")
    val author: AuthorDto,
    @SerializedName("user")
    val user: ReviewedUserDto,
    @SerializedName("mark")
    val mark: Float,
    @SerializedName("comment")
    val comment: String?,
    @SerializedName("with_payment")
    val withPayment:Boolean,
    @SerializedName("mark_detailed")
    val markDetailedDto: List<MarkDetailedDto>
){
    class AuthorDto(
        @SerializedName("id")
        val id: String,
        @SerializedName("image")
        val image: Image,
        @SerializedName("name")
        val name: String,
        @SerializedName("rating_mark")
        val ratingMark: Double
    )

    /**
     * Shared by both author and reviewed user.
     */
    class Image(
        @SerializedName("id")
        val id: String,
        @SerializedName("num")
        val num: Int,
        @SerializedName("url")
        val url: String
    )

    class ReviewedUserDto(
        @SerializedName("image")
        val image: Image,
        @SerializedName("answerTimeText")
        val answerTimeText: String,
        @SerializedName("id")
        val id: String,
        @SerializedName("name")
        val name: String
    )

    /**
     * Inside ReviewDto this nested class, not the top-level one, is what the markDetailedDto list
     * holds, and it adds a title.
     */
    class MarkDetailedDto(
        @SerializedName("mark")
        val mark: Int,
        @SerializedName("title")
        val title: String,
        @SerializedName("type")
        val type: String
    )
}
