/*
 * Parcelable title, subtitle and gradient for a payment-acceptance popup, so the whole model can
 * be put into a Bundle.
 */
package com.selmetec.youla.payment_services.models.presentation

import android.os.Parcelable
import com.selmetec.youla.payment_services.models.dto.Gradient
import kotlinx.parcelize.Parcelize

@Parcelize
data class VasPopupAcceptPaymentItem(
    val title: String,
    val subtitle: String,
    val gradient: Gradient
) : Parcelable
