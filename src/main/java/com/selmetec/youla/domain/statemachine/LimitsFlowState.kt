/*
 * Immutable state for a limits or tariff payment flow that Android components can pass as a
 * Parcelable. Only flowKey and product must be given; every other field has a default, and since
 * all fields are read-only, any change means a new instance made with copy.
 */
package com.selmetec.youla.domain.statemachine

import android.os.Parcelable
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.models.dto.LimitsProduct
import com.selmetec.youla.payment_services.presentation.model.OnboardingData
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes each constructor property to the parcel, so any new property needs a type it
 * can serialize.
 */
@Parcelize
data class LimitsFlowState(
        val type: String = "",
        val flowKey: String,
        val product: LimitsProduct,
        val isWaitingPaymentTariff: Boolean = false,
        val limitId: String = "",
        val tariffId: String? = null,
        val tariffBundleId: String? = null,
        val categorySlug: String = "",
        val geoType: String = "",
        val hasBenefit: Boolean = false,
        val isActiveTariff: Boolean = true,
        val cost: String = "",
        val price: Long = 0,
        val phoneNumber: String = "",
        val userName: String = "",
        val paymentMethod: Int = -1,
        val cardId: String = "",
        val walletId: String = "",
        val walletCoins: Long = -1,
        val isWalletRequisitesNone: Boolean = false,
        val isWalletRequisitesPending: Boolean = false,
        val singlePackageId: String = "",
        val action: Action? = null,
        val publishType: String = "",
        val vasSourceScreen: String = "",
        val vasIsModal: Boolean = false,
        val onBoardingData: OnboardingData? = null,
        val isTrial: Boolean = false,
        val paymentSelectionDescription: String = ""
) : Parcelable {
    /**
     * Derived on each read and not in the constructor, so it is not parceled and not part of
     * equals. Any non-null tariffBundleId gives "tariff", whatever tariffId holds.
     */
    val paymentFeature: String
        get() = if (tariffBundleId != null) "tariff" else "limits"
}
