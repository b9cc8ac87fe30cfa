// Stand-in for the verification SDK copy's missing review result (answer and moderator's comment).
package com.ixrevan.sns.core.data.model

/** rejectType "FINAL" marks a rejection that cannot be retried. */
data class ReviewResult(
    val answer: ReviewAnswerType? = null,
    val moderationComment: String? = null,
    val rejectType: String? = null,
)
