package com.selmetec.youla.payment_services.models.presentation

import android.os.Parcelable
import com.selmetec.youla.payment_services.models.dto.Gradient
import kotlinx.parcelize.Parcelize

/**
 * Presentation entity needs for display waiting vas popup.
 */
@Parcelize
data class VasPopupWaitingPaymentItem(
    val title: String,
    val subtitle: String,
    val message: String,
    val footer: String,
    val gradient: Gradient
) : Parcelable
