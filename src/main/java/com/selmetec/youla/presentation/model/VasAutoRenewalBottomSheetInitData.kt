package com.selmetec.youla.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the auto-renewal bottom sheet of a promotion shows. For a trial the "RenewalDisabled" /
 * "Secondary" texts apply while auto-renewal is off.
 */
@Parcelize
data class VasAutoRenewalBottomSheetInitData(
    val title: String,
    val description: String,
    val descriptionRenewalDisabled: String,
    val isAutoRenewalChecked: Boolean,
    val isTrial: Boolean,
    val iconUrl: String,
    val priceText: String,
    val promotionName: String,
    val promotionType: Long,
    val buttonText: String,
    val buttonTextSecondary: String,
    val titleAutoRenewal: String,
    val descriptionAutoRenewal: String,
    val titleHelpAutoRenewal: String,
    val descriptionHelpAutoRenewal: String
) : Parcelable
