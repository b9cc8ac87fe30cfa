/*
 * Defines the closed set of one-shot commands that the product details logic can hand to the view:
 * loading overlay, errors, toasts, share targets, and popups for auto renewal, auto boost,
 * promotions, service request errors, discount tooltips, credit options and delivery. Each command
 * is both a ProductAction and a ServiceEvent. Nested sealed groups split the commands by feature,
 * so a `when` over one group can stay exhaustive without listing the rest.
 */
package com.selmetec.youla.features.product.details.domain.action

import com.selmetec.youla.adverts.api.data.RbAdvertisement
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.product.island.analytics.ProductShareData

sealed class ProductViewAction : ProductAction(), ServiceEvent {

    /**
     * Commands without a payload are plain classes, not objects or data classes, so equality is
     * identity: two ShowFullscreenLoading instances never compare equal.
     */
    class ShowFullscreenLoading : ProductViewAction()

    class HideFullscreenLoading : ProductViewAction()

    class ShowError(val throwable: Throwable) : ProductViewAction()

    class ShowToast(val messageId: Int) : ProductViewAction()

    sealed class Share : ProductViewAction() {

        class System(val productShareData: ProductShareData) : Share()

        class Vk(val productShareData: ProductShareData) : Share()

        class Ok(val productShareData: ProductShareData) : Share()

        /**
         * Copy carries only the finished URL, while the other share targets receive the full
         * ProductShareData.
         */
        class Copy(val shareUrl: String) : Share()

    }

    sealed class AutoRenewal : ProductViewAction() {

        class ShowDetailInfo(val isChecked: Boolean) : AutoRenewal()

        class ShowDisableConfirmation : AutoRenewal()

    }

    sealed class AutoBoost : ProductViewAction() {

        class ShowMainPopup(
                val iconUrl: String
        ): AutoBoost()

        class ShowInfoPopup(
                val isActive: Boolean,
                val date: String,
                val iconUrl: String
        ): AutoBoost()

        class ShowEnablePopup(
                val name: String,
                val iconUrl: String
        ): AutoBoost()

        class ShowDisablePopup(
                val name: String,
                val iconUrl: String
        ): AutoBoost()
    }

    sealed class Promotions : ProductViewAction() {
        class ShowMainPopup(
            val description: String,
            val title: String,
            val iconUrl: String
        ) : Promotions()

        /**
         * Here date is nullable, unlike AutoBoost.ShowInfoPopup where it is required, so promotion
         * handlers must cope with a missing date.
         */
        class ShowInfoPopup(
            val fromTariff: Boolean,
            val name: String,
            val date: String?,
            val iconUrl: String
        ) : Promotions()

        /**
         * Only the enable and disable popups carry promotionId; the main and info popups identify
         * nothing beyond name or title.
         */
        class ShowEnablePopup(
            val fromTariff: Boolean,
            val name: String,
            val promotionId: String,
            val date: String?,
            val iconUrl: String
        ) : Promotions()

        class ShowDisablePopup(
            val name: String,
            val promotionId: String,
            val iconUrl: String
        ) : Promotions()
    }

    sealed class ServiceRequest : ProductViewAction() {
        class ShowErrorDialog(
            val showTariffButton: Boolean,
            val message: String,
            val title: String
        ) : ServiceRequest()
    }

    sealed class PromotionDiscount : ProductViewAction() {
        class ShowTooltip(
            val iconUrl: String,
            val title: String
        ) : PromotionDiscount()
    }

    sealed class CreditButton : ProductViewAction() {
        /**
         * The options list is passed as given, so nothing here stops it from being empty.
         */
        class ShowActionsDialog(
            val options: List<RbAdvertisement.Option>
        ) : CreditButton()
    }

    sealed class Delivery : ProductViewAction() {
        class ShowOrder : Delivery()
        class ShowSafePaymentEnabledDialog : Delivery()
        class SafeDeal : Delivery()
    }
}
