package ru.albenix.amru.model.review

import java.io.Serializable

/**
 * A full owner review of a car, as returned by review.getById.
 */
data class Review(
    val id: String,
    val title: String?,
    val content: String,
    val advantages: String?,
    val disadvantages: String?,
    val experience: String?,
    val createdAt: String,
    val like: Int,
    val dislike: Int,
    val car: ReviewCar,
    val user: User,
    val rating: Rating,
    val photos: List<Photo>?
) : Serializable {

    data class User(val name: String?) : Serializable

    /**
     * Marks from 0 to 5 for the summary and each aspect.
     */
    data class Rating(
        val summary: Float,
        val appearance: Float,
        val comfort: Float,
        val reliability: Float,
        val performance: Float
    ) : Serializable

    /**
     * c is the large copy, s the small one; either may be missing.
     */
    data class Photo(val c: String?, val s: String?) : Serializable
}
