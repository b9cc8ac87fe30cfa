/*
 * Defines the closed set of actions the product view can receive. Each one is a ProductAction that
 * is also a ServiceEvent. Nested sealed groups sort them by feature: delivery, promotions,
 * sharing, publishing and others. Because the hierarchy is sealed, a when over ProductViewAction,
 * or over any single group, can be exhaustive without an else branch. Every leaf is a plain class
 * rather than an object or data class. Each instance therefore compares by identity and holds only
 * its constructor values.
 */
package com.selmetec.youla.product.domain.action

import com.selmetec.youla.models.Product
import com.selmetec.youla.models.ServiceEvent
import com.selmetec.youla.nativead.data.model.rbAdvertisement.RbAdvertisement
import com.selmetec.youla.payment_services.TariffActionType
import com.selmetec.youla.product.ProductShareData
import com.selmetec.youla.tariff.domain.TariffFlowInitData

sealed class ProductViewAction : ProductAction(), ServiceEvent {

    /**
     * Carries the raw Throwable, so turning it into a user-facing message happens outside this
     * class.
     */
    class ShowError(val throwable: Throwable) : ProductViewAction()
    class HideFullscreenLoading : ProductViewAction()
    class ShowFullscreenLoading : ProductViewAction()
    /**
     * messageId is a bare Int with no resource annotation, so any integer compiles here.
     */
    class ShowToast(val messageId: Int) : ProductViewAction()

    sealed class Delivery : ProductViewAction() {
        class ShowOrder : Delivery()
        class SafeDeal : Delivery()
        class ShowSafePaymentEnabledDialog : Delivery()
    }

    sealed class PromotionDiscount : ProductViewAction() {
        class ShowTooltip(val iconUrl: String, val title: String) : PromotionDiscount()
    }

    sealed class Promocodes : ProductViewAction() {
        /**
         * Nesting ShowDialog lets a when handle Simple and Info together in one branch, or tell
         * them apart.
         */
        sealed class ShowDialog : Promocodes() {
            class Simple(
                val title: String,
                val description: String
            ) : ShowDialog()

            class Info(
                val position: Int,
                val title: String,
                val description: String,
                val button: String
            ) : ShowDialog()
        }

        class UpdateSafeDeal : Promocodes()
    }

    sealed class Promotions : ProductViewAction() {
        /**
         * Here description comes before title, so positional arguments must follow that order;
         * both are Strings, so swapping them still compiles.
         */
        class ShowMainPopup(val description: String, val title: String, val iconUrl: String?) : Promotions()

        class ShowInfoPopup(
            val fromTariff: Boolean,
            val name: String,
            val date: String?,
            val iconUrl: String?
        ) : Promotions()

        class ShowDisablePopup(
            val name: String,
            val promotionId: String,
            val iconUrl: String?
        ) : Promotions()

        class ShowEnablePopup(
            val fromTariff: Boolean,
            val name: String,
            val promotionId: String,
            val date: String?,
            val iconUrl: String?
        ) : Promotions()
    }

    sealed class AutoBoost : ProductViewAction() {
        /**
         * Unlike the Promotions popups, date is non-null here.
         */
        class ShowInfoPopup(val isActive: Boolean, val date: String, val iconUrl: String?) : AutoBoost()
        class ShowDisablePopup (val name: String, val iconUrl: String?) : AutoBoost()
        class ShowEnablePopup(val name: String, val iconUrl: String?) : AutoBoost()
    }

    sealed class Share : ProductViewAction() {
        class System(val productShareData: ProductShareData) : Share()
        class Copy(val shareUrl: String) : Share()
        class Ok(val productShareData: ProductShareData) : Share()
        class Vk(val productShareData: ProductShareData) : Share()
    }

    sealed class AutoRenewal : ProductViewAction() {
        class ShowDetailInfo(val isChecked: Boolean) : AutoRenewal()
        class ShowDisableConfirmation : AutoRenewal()
    }

    sealed class Publish : ProductViewAction() {
        /**
         * actionType is a var, the only mutable property in this hierarchy, so it can be
         * reassigned after the action is built.
         */
        class PopupTariffInactive(val title: String, val description: String, var actionType: TariffActionType) : Publish()
        class PopupFromTariff(val title: String, val description: String) : Publish()
        class Offer(val url: String) : Publish()
        class OpenLimits(val product: Product) : Publish()
        class OpenAdditionFlow(val initData: TariffFlowInitData) : Publish()
        class TariffLanding(val isPaid: Boolean, val publishButtonText: String, val url: String) : Publish()
    }

    sealed class CreditButton : ProductViewAction() {
        /**
         * The options list is stored as given; an empty list is not rejected here.
         */
        class ShowActionsDialog(val options: List<RbAdvertisement.Option>) : CreditButton()
    }

    sealed class ServiceRequest : ProductViewAction() {
        /**
         * message precedes title, and both are Strings, so swapped positional arguments go
         * unnoticed by the compiler.
         */
        class ShowErrorDialog(val showTariffButton: Boolean, val message: String, val title: String) : ServiceRequest()
    }
}
