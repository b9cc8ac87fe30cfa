/*
 * Review statistics holding only the view count, kept as text.
 */
package ru.albenix.amru.model.review

data class ReviewStatistics (
    val views: String
)
