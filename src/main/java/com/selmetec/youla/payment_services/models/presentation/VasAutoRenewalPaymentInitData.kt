/*
 * Carries the texts, icon URL, promotion flag and auto-renewal state needed to start a paid
 * service.
 */
package com.selmetec.youla.payment_services.models.presentation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class VasAutoRenewalPaymentInitData (
    val title : String,
    val description : String,
    val iconUrl : String,
    val isPromotion: Boolean,
    val isAutoRenewalAvailable : Boolean,
    val isAutoRenewalChecked : Boolean,
    val titleAutoRenewal : String,
    val descriptionAutoRenewal : String,
    val isFreeBonusPay: Boolean = false,
) : Parcelable
