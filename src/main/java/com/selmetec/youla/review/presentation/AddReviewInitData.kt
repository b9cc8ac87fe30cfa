/*
 * Bundles the inputs needed to open the review-adding screen: the product, the mode, and an
 * optional chat context.
 */
package com.selmetec.youla.review.presentation

import android.os.Parcelable
import com.selmetec.youla.domain.model.product.Product
import kotlinx.parcelize.Parcelize

/**
 * Parcelize lets it travel in a Bundle, and chatId and messageId default to null.
 */
@Parcelize
data class AddReviewInitData(
    val userName: String,
    val avatar: String,
    val userId: String,
    val productOwnerId: String,
    val product: Product,
    val mode: AddReviewMode,
    val sourceScreen: String,
    val chatId: String? = null,
    val messageId: String? = null
) : Parcelable
