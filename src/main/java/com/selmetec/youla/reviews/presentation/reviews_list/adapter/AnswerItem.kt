/*
 * Holds one answer to a review; the fold flag defaults to folded and is left out of the content
 * check, so a fold-only change can become a partial update.
 */
package com.selmetec.youla.reviews.presentation.reviews_list.adapter

data class AnswerItem(
        val answerId: String,
        val userName: String,
        val userAvatar: String,
        val userId: String,
        val date: String,
        val answerText: String,
        val canChange: Boolean,
        val isFolded : Boolean = true
) {

    // Compares everything except the fold state.
    fun isContentEquals(other: AnswerItem?): Boolean {
        // A null other never matches, so a caller must treat two missing answers as equal itself.
        return other != null &&
                answerId == other.answerId &&
                userName == other.userName &&
                userAvatar == other.userAvatar &&
                userId == other.userId &&
                date == other.date &&
                answerText == other.answerText &&
                canChange == other.canChange
    }
}
