/*
 * Carries out the review feature's outbound calls without keeping state. sendSoldRequest hands the
 * sold request to SoldHelper, and updateReviewMessageInChat writes a new rating onto a chat
 * message through MessengerDao.
 */
package com.selmetec.youla.features.reviews

import androidx.compose.runtime.internal.StabilityInferred

import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.domain.model.product.Product
import com.selmetec.youla.features.product.sold.SoldHelper
import com.selmetec.youla.messenger.db.dao.MessengerDao
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.review.ReviewExternalInteractor

import javax.inject.Inject

@StabilityInferred(parameters = 0)
class ReviewExternalInteractorImpl @Inject constructor(
    private val soldHelper: SoldHelper,
    private val messengerDao: MessengerDao
) : ReviewExternalInteractor {

    override fun sendSoldRequest(baseActivity: BaseActivity, product: Product, sellBody: String) {
        // The Product is downcast to ProductEntity, so callers must pass that concrete type or the
        // cast throws ClassCastException.
        soldHelper.forceSoldOnYoulaAfterReview(baseActivity, product as ProductEntity, sellBody)
    }

    override fun updateReviewMessageInChat(chatId: String, messageId: String, rating: Int) {
        messengerDao.updateRatingMark(chatId, messageId, rating)
    }
}
