/*
 * Connects the review feature to app-level code. Marking a product as sold after a review is
 * handed to SoldHelper, and changing a rating mark on a chat message is written through
 * MessengerDao.
 */
package com.selmetec.youla.reviews

import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.messenger.db.dao.MessengerDao
import com.selmetec.youla.domain.model.product.Product
import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.review.ReviewExternalInteractor
import com.selmetec.youla.features.product.sold.SoldHelper

import javax.inject.Inject

class ReviewExternalInteractorImpl @Inject constructor(
    private val soldHelper: SoldHelper,
    private val messengerDao: MessengerDao
) : ReviewExternalInteractor {

    override fun sendSoldRequest(baseActivity: BaseActivity, product: Product, sellBody: String) {
        // The product must be a ProductEntity at runtime, or the cast throws ClassCastException.
        soldHelper.forceSoldOnYoulaAfterReview(baseActivity, product as ProductEntity, sellBody)
    }

    override fun updateReviewMessageInChat(chatId: String, messageId: String, rating: Int) {
        messengerDao.updateRatingMark(chatId, messageId, rating)
    }
}
