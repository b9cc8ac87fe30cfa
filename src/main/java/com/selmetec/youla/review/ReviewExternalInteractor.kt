/*
 * Contract for actions outside the review module: updating a chat review message with a rating and
 * sending a sold request.
 */
package com.selmetec.youla.review

import com.selmetec.youla.domain.model.product.Product
import com.selmetec.youla.presentation.activity.BaseActivity

interface ReviewExternalInteractor {
    fun updateReviewMessageInChat(chatId: String, messageId: String, rating: Int)
    fun sendSoldRequest(baseActivity: BaseActivity, product: Product, sellBody: String)
}
