package com.selmetec.youla.domain.router

import android.os.Parcelable
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.data.model.product.VasProduct
import com.selmetec.youla.payment_services.domain.model.AdditionLiteFlowData
import com.selmetec.youla.payment_services.models.presentation.PaidPopupSupportData
import com.selmetec.youla.presentation.events.RouteEvent
import kotlinx.parcelize.Parcelize

/**
 * Sealed, so every VAS route event is one of the subclasses below and a when over them can be
 * exhaustive without an else branch.
 */
sealed class VasRouterEvent : RouteEvent {

    /**
     * @param [titleHelpAutoRenewal] - отображается при нажатии на кнопку "?" рядом с "Автоматическое продление""
     * @param [titleAutoRenewal] - заголовок баннера для "флоу с доп услугами"
     * @param [descriptionAutoRenewal] - описание баннера для "флоу с доп услугами"
     * @param [iconUrl] - иконка баннера для "флоу с доп услугами"
     * @param [alias] - Тип услуги. Нужен, чтобы определить, какой экран для бесплатной оплаты открыть. (Например: "UP", "VIP")
     * @param [isPromotion] - Нужен, чтобы определить, стоит ли перезаписывать переданный пользователем номер телефона
     * @param [isAutoRenewalEnabled] - управляет отображением блока "Автоматическое продление"
     * @param [isAutoRenewalChecked] - false - переключатель "автоматического продления" выключен
     */
    @Parcelize
    data class PaymentMethodInitData(
        val phoneNumber: String,
        val isPromotion: Boolean,
        val isAutoRenewalEnabled: Boolean,
        val isAutoRenewalChecked: Boolean,
        val titleHelpAutoRenewal: String,
        val descriptionHelpAutoRenewal: String,
        val titleAutoRenewal: String,
        val descriptionAutoRenewal: String,
        val iconUrl: String,
        val alias: String
    ) : Parcelable

    /**
     * Parcelize needs every property to be parcelable, so VasProduct must stay parcelable for this
     * to compile.
     */
    @Parcelize
    data class PromotionInitData(
        val product: VasProduct,
        val isFiltered: Boolean,
        val selectedPlaceId: String?,
        val selectedPromotionTypeId: Long?,
        val selectedAlias: String = ""
    ) : Parcelable

    /**
     * A plain class without data, so equals is identity and two instances never compare equal,
     * even with no fields.
     */
    class VasChangePhoneNumber : VasRouterEvent()

    /**
     * Also a plain class, so two events with the same values are still unequal.
     */
    class AdditionTariff(
        val alias: String,
        val tariffId: String,
        val categorySlug: String,
        val geoType: String,
        val productId: String,
        val popupSupportData: PaidPopupSupportData,
        val needPayImmediately: Boolean,
        val additionFlowData: AdditionLiteFlowData?,
        val payButtonText: String
    ) : VasRouterEvent()

    class OpenWallet(
        val needForcedFillUp: Boolean
    ) : VasRouterEvent()

    /**
     * A data class, so two events with the same url are equal.
     */
    data class VasPayWebView(
        val url: String
    ) : VasRouterEvent()

    data class VasConfirmPay(
        val title: String,
        val message: String
    ) : VasRouterEvent()

    data class VasChangePrice(
        val title: String,
        val message: String
    ) : VasRouterEvent()

    data class VasInsufficientBonus(
        val title: String,
        val message: String,
        val costBtn: String
    ) : VasRouterEvent()

    /**
     * @param [isFreeBonusesPay] - открыть экран для бесплатной оплаты бонусами
     */
    data class VasPaymentType(
        val paymentMethodInitData: PaymentMethodInitData,
        val navigateBack: Boolean = false,
        val isFreeBonusesPay: Boolean = false
    ): VasRouterEvent()

    /**
     * Both trailing values may be null, so handlers must cope with them being absent.
     */
    class OpenAdditionCheck(
        val productId: String,
        val tariffId: String,
        val vasAlias: String,
        val isAutoRenewalChecked: Boolean?,
        val addSize: Int?
    ) : VasRouterEvent()

    /**
     * The action may be null on either outcome.
     */
    data class VasFlowFinish(
        val isCancelled: Boolean,
        val action: Action?
    ) : VasRouterEvent()

    data class VasPromotion(
        val promotionInitData: PromotionInitData,
        val openAfterPublish: Boolean,
        val navigateBack: Boolean = false,
    ) : VasRouterEvent()
}
