/*
 * Defines the closed set of states for a paid-services and payment flow, from listing options
 * through choosing a payment method, confirming, paying and finishing. Each state passes a fixed
 * integer id to the base class and may carry its own payload. Every subclass is Parcelable through
 * @Parcelize, so a state can be written into a Bundle or Intent and restored. Because the class is
 * sealed, a `when` over State can cover every case without an else branch.
 */
package com.selmetec.youla.domain.statemachine

import android.os.Parcelable
import com.selmetec.youla.domain.model.PaymentMethod
import kotlinx.parcelize.Parcelize

/**
 * The ids passed by the subclasses are all distinct, so id alone identifies the kind of state. Add
 * any new subclass with an unused id.
 */
sealed class State(val id: Int) : Parcelable {

    @Parcelize
    object Init : State(0)

    @Parcelize
    data class VasList(
        /** Нужно ли делать back после показа попапа */
        val navigateBack: Boolean,
        /** Нужно ли перезагрузить vas */
        val reload: Boolean,
        /** Было ли изменение цены */
        val changedPrice: Boolean = false,
        /** Нужно ли отправить аналитику */
        val sendAnalytic: Boolean = false,
    ) : State(1)

    @Parcelize
    data class TariffPay(
        val isAutoRenewal: Boolean,
    ) : State(2)

    @Parcelize
    object BonusesPay : State(3)

    @Parcelize
    data class RequestPopupData(
        /** Для какого state будем запрашивать popup_data */
        val forState: Int,
    ) : State(4)

    @Parcelize
    data class PaymentMethods(
        /** нужно ли выполнить navigateBack после выбора метода оплаты */
        val navigateBack: Boolean,
        /** Нужно ли перезагрузить методы оплаты после выбора метода оплаты */
        val reload: Boolean,
        /** Был изменен телефон */
        val changedPhone: Boolean = false,
        val isFreeBonusesPay: Boolean = false,
    ) : State(6)

    @Parcelize
    data class EditPhone(
        val phone: String,
    ) : State(7)

    @Parcelize
    data class CreatePromotion(
        val isBoundCardPayment: Boolean,
        val isInsufficientCoin: Boolean,
        @PaymentMethod val paymentMethod: Int,
        val isAutoRenewal: Boolean,
    ) : State(9)

    @Parcelize
    data class CreateBoost(
        val isBoundCardPayment: Boolean,
        val isInsufficientCoin: Boolean,
        @PaymentMethod val paymentMethod: Int,
        val isAutoRenewal: Boolean,
        val isFreeBonusesPay: Boolean = false,
    ) : State(22)

    @Parcelize
    data class PriceChanged(
        val isBoundCardPayment: Boolean,
        val isInsufficientCoin: Boolean,
        @PaymentMethod val paymentMethod: Int,
        val title: String = "",
        val message: String = "",
        val isAutoRenewalEnabled: Boolean,
    ) : State(10)

    @Parcelize
    data class PaymentWebView(
        val isPromotionPayment: Boolean,
        @PaymentMethod val paymentMethod: Int,
        val paymentUrl: String? = null,
        val isFreeBonusesPay: Boolean = false,
    ) : State(11)

    @Parcelize
    object SuccessPaymentPopup : State(12)

    @Parcelize
    object WaitingPaymentPopup : State(13)

    @Parcelize
    data class PaidPromotion(
        val paymentMethod: Int,
    ) : State(14)

    @Parcelize
    data class InsufficientBonus(
        val title: String,
        val message: String,
        val costBtn: String,
    ) : State(15)

    @Parcelize
    data class PayByPhone(val isPromotionPayment: Boolean) : State(16)

    @Parcelize
    data class ConfirmPay(
        val isTariffPay: Boolean,
        val title: String,
        val message: String,
        val iconUrl: String,
        val alias: String,
        val promotionTitle: String,
        val promotionDescription: String,
        val promotionButtonText: String,
        val promotionButtonTextSecondary: String,
        val promotionDescriptionRenewalDisabled: String,
        val promotionName: String,
        val promotionType: Long,
        val isAutoRenewalChecked: Boolean,
        val priceText: String,
        val shouldPayByBonusesWithoutCard: Boolean,
    ) : State(17)

    @Parcelize
    data class PayByWallet(
        val isPromotionPayment: Boolean,
        val isInsufficientCoin: Boolean,
    ) : State(18)

    @Parcelize
    data class TrialPay(
        val isAutoRenewal: Boolean,
    ) : State(21)

    @Parcelize
    data class AdditionCheck(
        val productId: String,
        val tariffId: String,
        val vasAlias: String,
        val isAutoRenewalChecked: Boolean?,
        val addSize: Int?,
    ) : State(23)

    @Parcelize
    data class Finish(
        val isFlowCancelled: Boolean,
    ) : State(-1)
}
