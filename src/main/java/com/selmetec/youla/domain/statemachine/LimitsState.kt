/*
 * Defines the states of a limits flow as a sealed hierarchy. Each subclass passes a fixed integer
 * id to the base constructor and carries the arguments that state needs. Every subclass is
 * parcelable, so a state can be saved in a bundle and restored.
 */
package com.selmetec.youla.domain.statemachine

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

/**
 * The id values are distinct across all subclasses and do not follow declaration order.
 */
sealed class LimitsState(val id: Int) : Parcelable {
    @Parcelize
    class Init : LimitsState(0)

    @Parcelize
    class LimitsList(val navigateBack: Boolean = false) : LimitsState(1)

    @Parcelize
    class LimitsUseFree : LimitsState(2)

    @Parcelize
    class PaymentMethods(
        val source: String,
        val navigateBack: Boolean = false,
        val reload: Boolean = false,
        val changedPhone: Boolean = false
    ) : LimitsState(3)

    /**
     * EditPhone, PaymentWebView and RequestPopupData are data classes, so they compare equal by
     * their fields; the other subclasses compare by identity.
     */
    @Parcelize
    data class EditPhone(val source: String, val phone: String) : LimitsState(7)

    @Parcelize
    class LimitsBuyTariff : LimitsState(6)

    @Parcelize
    class CreateSinglePackage : LimitsState(8)

    @Parcelize
    data class PaymentWebView(val source: String, val paymentMethod: Int) : LimitsState(9) {
        /**
         * This is true only for paymentMethod 2 or 4. Any other value, such as 3, gives false.
         */
        val shouldShowPaidPopup: Boolean
            get() = when (paymentMethod) {
                2, 4 -> true
                else -> false
            }
    }

    @Parcelize
    data class RequestPopupData(val forState: Int) : LimitsState(10)

    @Parcelize
    class PaidPopup : LimitsState(11)

    @Parcelize
    class WaitingPaymentPopup : LimitsState(12)

    @Parcelize
    class OfferWebView(val url: String) : LimitsState(13)

    @Parcelize
    class B2bCallMe(
        @StringRes val titleRes: Int,
        @StringRes val messageRes: Int,
        val phone: String,
        val name: String
    ) : LimitsState(14)

    @Parcelize
    class CheckAllowVasPromotions : LimitsState(15)

    @Parcelize
    class PayByWallet(
        val source: String,
        val isInsufficientWalletCoin: Boolean
    ) : LimitsState(16)

    @Parcelize
    class PayByPhone(val source: String) : LimitsState(18)

    @Parcelize
    class ShowOnboarding(val navigateBack: Boolean = false) : LimitsState(19)

    /**
     * Finish is the only state with a negative id.
     */
    @Parcelize
    class Finish(val isFlowCancelled: Boolean) : LimitsState(-1)
}
