/*
 * Review metadata whose statistics may be absent, so the field is nullable.
 */
package ru.albenix.amru.model.review

data class ReviewMeta(
    val statistic: ReviewStatistics?
)
