/*
 * Pairs a review, read from the JSON "data" key, with optional metadata.
 */
package ru.albenix.amru.model.review

import com.google.gson.annotations.SerializedName

class ReviewWithMeta (
    @SerializedName("data")
    val review: Review,
    val meta: ReviewMeta?
)
