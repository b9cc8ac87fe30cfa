/*
 * Defines the closed set of events a state machine in the paid-promotion flow reacts to: user
 * intentions, clicks, loading the list, a request to confirm payment, errors and successes. Events
 * carry data only, and the sole derived values are in PaymentMethod. The field-less subtypes are
 * split between singleton objects, which always compare equal, and plain classes, where each
 * instance differs from every other.
 */
package com.selmetec.youla.domain.statemachine

import com.selmetec.youla.VasContract

sealed class Event {

    sealed class Intention : Event() {
        class BonusesPay(val shouldPayByBonusesWithoutCard: Boolean) : Intention()
        class Pay(
            val isAutoRenewal: Boolean,
            val isTrial: Boolean
        ) : Intention()
    }

    sealed class Click : Event() {

        object Back : Click()
        /**
         * Unlike the Back object, each Close instance is distinct, because a plain class without
         * data compares by reference.
         */
        class Close : Click()

        class DetailAboutTariff(val productId: String, val tariffId: String, val vasAlias: String, val isAutoRenewalChecked: Boolean?, val addSize: Int?) : Click()
        data class EditPhone(val phone: String) : Click()

        object Ok : Click()

        /**
         * As a data class, equality and copy use the private constructor parameters, including
         * alias, while the public fields below are read from them once at construction.
         */
        data class PaymentMethod(
            private val boundCard: Boolean = false,
            private val alias: String,
            private val _paymentMethod: Int = -1,
            val isInsufficientCoin: Boolean,
            val isAutoRenewal: Boolean
        ) : Click() {
            val isBoundCard = boundCard
            /**
             * Computed once from alias, so isPromotionPayment cannot change for a given instance.
             */
            val isPromotionPayment = VasContract.ALIAS.isPromotion(alias)
            /**
             * Defaults to -1 when the caller passes no method.
             */
            val paymentMethod = _paymentMethod
        }

        class Promote(
            val isTrialEnabled: Boolean,
            val isTrial: Boolean,
            val trialTitle: String?,
            val trialDescription: String?,
            val descriptionRenewalDisabled: String,
            val iconUrl: String,
            val promotionName: String,
            val promotionType: Long,
            val promotionButtonText: String,
            val promotionButtonTextSecondary: String,
            val isAutoRenewalChecked: Boolean,
            val titleAutoRenewal: String,
            val descriptionAutoRenewal: String,
            val titleHelpAutoRenewal: String,
            val descriptionHelpAutoRenewal: String,
            val priceText: String
        ): Click()

        object Retry : Click()

    }

    object VasListLoad : Event()

    data class RequestConfirmPay ( val isTariffPay: Boolean,
                          val title: String,
                          val message: String,
                          val promotionName: String,
                          val regionName: String,
                          val promotionInTariffCount: Int,
                          val alias: String,
                          val promotionType: Long,
                          val iconUrl: String,
                          val promotionTitle: String,
                          val promotionDescription: String,
                          val promotionButtonText: String,
                          val promotionButtonTextSecondary: String,
                          val promotionDescriptionRenewalDisabled: String,
                          val isAutoRenewalChecked: Boolean,
                          val priceText: String,
                          val shouldPayByBonusesWithoutCard: Boolean ) : Event()

    /**
     * Error is open, not sealed, so subclasses can be declared anywhere and a when over Event must
     * handle Error as a whole instead of listing its subtypes.
     */
    open class Error : Event()

    data class InsufficientBonus(val title: String, val message: String, val costBtn: String) : Error()

    /**
     * Both texts default, so two instances built without arguments are equal.
     */
    data class PriceChanged(val title: String = "", val message: String = "") : Error()

    sealed class Success : Event() {

        /**
         * By default this is not a bound-card payment and carries no payment URL.
         */
        class BonusesPay (val isBoundCardPayment: Boolean = false, val paymentUrl: String? = null) : Success()

        class BoostCreated() : Success()

        object PayConfirmed : Success()

        object PhoneConfirmed : Success()

        class PhonePay(val shouldEndPromotion: Boolean) : Success()

        object PromotionCreated : Success()

        object PromotionPaid : Success()

        /**
         * Like BoostCreated, WaitingPopupData and WalletPay, this has no fields and compares by
         * reference.
         */
        class SuccessPopupData : Success()

        object TariffPay : Success()

        class WaitingPopupData : Success()

        class WalletPay :Success()

        class WebViewPay(val shouldEndPromotion: Boolean) : Success()
    }

}
