/*
 * Parcelable set of button kinds stored in ActiveSellerActionButton.type.
 */
package com.selmetec.youla.activeseller.benefits.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class VasPackActionButtonType : Parcelable {
    NEW_PRODUCT,
    FREE_PROMOTION_PRODUCTS,
    UNKNOWN
}
