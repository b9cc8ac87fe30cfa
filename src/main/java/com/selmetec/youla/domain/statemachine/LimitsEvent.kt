/*
 * Event hierarchy, split into user clicks, successful operations, and the bare Finish, Error and
 * LimitsLoaded events.
 */
package com.selmetec.youla.domain.statemachine

sealed class LimitsEvent {

    sealed class Click : LimitsEvent() {

        /**
         * Close is a class while Back and Ok are objects, so each Close instance is distinct and
         * has to be matched with is rather than equality.
         */
        class Close : Click()
        object Back : Click()
        object Ok : Click()

        data class PaymentMethod(
            val limitType: String,
            val paymentMethod: Int = -1,
        ) : Click()
        data class EditPhone(val phone: String) : Click()
        class Offer(val url: String) : Click()
        class LimitsUseFree : Click()
        class LimitsUseSingle : Click()
        class ShowOnboarding : Click()
        object Retry : Click()
        class B2b(
            val phone: String,
            val name: String,
            val titleRes: Int,
            val messageRes: Int
        ) : Click()
    }

    /**
     * Unlike Click, Success is open rather than sealed, so it can be created and subclassed
     * directly, and a when over it cannot be exhaustive.
     */
    open class Success : LimitsEvent() {
        class WebViewPay : Success()
        class PhonePay : Success()
        class WalletPay : Success()
        class CreateTariff : Success()
        class VasPromotion : Success()
        class SinglePackageCreated(
            val paymentMethod: Int = -1,
            val isInsufficientCoin: Boolean,
        ) : Success()
        class SuccessSendFeedback : Success()
        object PopupData : Success()
        object PhoneConfirmed : Success()
    }

    class Finish : LimitsEvent()
    class Error : LimitsEvent()
    class LimitsLoaded : LimitsEvent()
}
