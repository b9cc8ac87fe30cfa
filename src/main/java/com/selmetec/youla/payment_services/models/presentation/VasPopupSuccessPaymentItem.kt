package com.selmetec.youla.payment_services.models.presentation

import android.os.Parcelable
import com.selmetec.youla.payment_services.models.dto.Gradient
import kotlinx.parcelize.Parcelize

/**
 * Presentation entity needs for display success vas popup.
 */
@Parcelize
data class VasPopupSuccessPaymentItem(
    val title: String,
    val subtitle: String,
    val productImageUrl: String,
    val promoImageUrl: String,
    val productTitle: String,
    val productMessage: String,
    val hasVasIcon: Boolean,
    val gradient: Gradient
) : Parcelable
