package com.selmetec.youla.payment_services.models.presentation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the paid popup of a payment flow shows about the thing being paid for: a title line (the
 * formatted price), a message line (the product name) and a picture. A VAS flow also gives its
 * promo background image and the alias of the service.
 */
@Parcelize
data class PaidPopupSupportData(
    val title: String?,
    val message: String?,
    val imageUrl: String?,
    val vasPromoImageUrl: String? = null,
    val alias: String? = null
) : Parcelable
