/*
 * Kinds of actions a landing button can have; being Parcelable lets them travel inside
 * LandingActionButton.
 */
package com.selmetec.youla.activeseller.landing.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class LandingActionButtonType : Parcelable {
    NEW_PRODUCT_IN_PROMO_CATEGORIES,
    FREE_PROMOTION_PRODUCTS,
    CLOSE_WINDOW,
}
