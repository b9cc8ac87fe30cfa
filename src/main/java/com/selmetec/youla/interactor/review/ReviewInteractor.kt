/*
 * Sends a review for a user and product, then, when the review came from a chat message, stores
 * the returned mark on that message locally before passing the review on.
 */
package com.selmetec.youla.interactor.review

import com.selmetec.youla.api.ReviewApi
import com.selmetec.youla.database.models.Review
import com.selmetec.youla.messenger.db.dao.MessengerDao
import io.reactivex.Single
import javax.inject.Inject

class ReviewInteractor @Inject constructor(
    private val reviewApi: ReviewApi,
    private val messengerDao: MessengerDao
) {

    fun sendReview(
        userId: String,
        productId: String,
        rating: Float,
        comment: String,
        messageId: String?,
        chatId: String?
    ): Single<Review> {
        return reviewApi.sendReview(
            userId,
            productId,
            rating,
            comment
        ).map {
            // Both ids must be non-blank, otherwise only the review is returned; toInt drops any
            // fractional part of the mark.
            if (!messageId.isNullOrBlank() && !chatId.isNullOrBlank()) {
                messengerDao.updateRatingMark(chatId, messageId, it.mark.toInt())
            }
            it
        }
    }
}
