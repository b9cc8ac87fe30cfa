/*
 * Defines the one-shot commands the island product screen sends to its view: popups, dialogs,
 * toasts, dialer and call prompts, permission requests and gallery scrolling. One sealed root is
 * split into nested sealed groups by feature, with standalone classes for commands that belong to
 * no group. Each command carries only the data the view needs to render or act, such as text, ids,
 * entities, resource ids or a callback. No command keeps mutable state, and none depends on
 * another.
 */
package com.selmetec.youla.product.island.presentation.mvi

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.selmetec.youla.adverts.api.data.RbAdvertisement
import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.categories.api.data.UnarchivePriceDropConfig
import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.data.model.user.UserEntity
import com.selmetec.youla.domain.model.RequiredVerifyType
import com.selmetec.youla.domain.model.SuspectAction
import com.selmetec.youla.presentation.events.BaseServiceEvent
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.product.island.domain.model.CallInfo
import com.selmetec.youla.product.island.domain.model.ProductWidget
import com.selmetec.youla.product.presentation.footer.items.SafeDealInfoDialogData

/**
 * The root is sealed and extends both IslandProductAction and ServiceEvent, so one value can
 * travel both paths. A `when` over it is exhaustive only while every subtype lives in this
 * package.
 */
sealed interface IslandProductViewAction : IslandProductAction, ServiceEvent {

    sealed interface Promotions : IslandProductViewAction {
        /**
         * This is the only popup in this file whose iconUrl is nullable, so its consumer must
         * handle a missing icon.
         */
        class ShowMainPopup(
            val description: String,
            val title: String,
            val iconUrl: String?
        ) : Promotions

        /**
         * Unlike ShowInfoPopup, this popup also carries promotionId, which lets the chosen
         * promotion be identified after confirmation; its date may be null.
         */
        class ShowEnablePopup(
            val fromTariff: Boolean,
            val name: String,
            val promotionId: String,
            val date: String?,
            val iconUrl: String,
        ) : Promotions

        class ShowInfoPopup(
            val fromTariff: Boolean,
            val name: String,
            val date: String?,
            val iconUrl: String
        ) : Promotions

        /**
         * The disable popup keeps promotionId but drops fromTariff and date.
         */
        class ShowDisablePopup(
            val name: String,
            val promotionId: String,
            val iconUrl: String
        ) : Promotions
    }

    sealed interface AutoRenewal : IslandProductViewAction {
        /**
         * None of these classes is a data class. Field-less commands like this one compare by
         * reference, so two separate instances are never equal.
         */
        class ShowDisableConfirmation : AutoRenewal
        class ShowDetailInfo(val isChecked: Boolean) : AutoRenewal
    }

    sealed interface Delivery : IslandProductViewAction {
        class ShowSafePaymentEnabledDialog : Delivery
    }

    sealed interface Call : IslandProductViewAction {
        /**
         * Several calling routes are bundled into one command: the product, a P2P action, a plain
         * phone number and the CallInfo.
         */
        class ShowSeveralCalls(
            val product: ProductEntity,
            val p2pAction: Action,
            val phone: String,
            val info: CallInfo

        ) : Call
        class ShowPhoneError : Call
        class ShowJobAppliancePopup(val productId: String) : Call
        class ShowP2PCall(val action: Action) : Call
        class OpenDial(val phone: String) : Call
        class ShowDisabled(val title: String, val description: String) : Call
        class OpenDialInfo(
            val buttonTitle: String,
            val title: String,
            val description: String,
            val phone: String
        ) : Call
        class ShowRespondOrWrite(
            val title: String,
            val description: String,
            val okButtonTitle: String,
            val closeButtonTitle: String,
            val needToShowRespondPopup: Boolean
        ) : Call
        /**
         * The annotations let lint check that these Int fields hold string and drawable resource
         * ids, not raw numbers.
         */
        class ShowShouldShowRationale(
            @StringRes val titleResId: Int,
            @StringRes val descriptionResId: Int,
            @DrawableRes val iconResId: Int
        ) : Call
    }

    /**
     * Wraps the Throwable itself rather than a message, so turning it into text is left to whoever
     * handles it.
     */
    class Error(val throwable: Throwable) : IslandProductViewAction
    class Toast(val message: String) : IslandProductViewAction
    class ShowBottomSheet(val items: List<ProductWidget.Navbar.Menu.Item>) : IslandProductViewAction
    class ShowDiscountDialog(val message: String) : IslandProductViewAction
    class ShowCreditButtonOptions(val options: List<RbAdvertisement.Option>) : IslandProductViewAction
    class ShowBlackListed(val message: String) : IslandProductViewAction
    class GalleryScrollTo(val position: Int) : IslandProductViewAction
    class ShowForbidContact(
        val contactType: SuspectAction,
        val requiredVerifyType: RequiredVerifyType
    ) : IslandProductViewAction
    class ShowPayApproveDialog(
        val title: String,
        val message: String?
    ) : IslandProductViewAction
    class ShowStopPublish(val product: ProductEntity) : IslandProductViewAction
    class ShowPriceReduction(
        val source: SourceScreen,
        val price: Long,
        val unarchivePriceDropConfig: UnarchivePriceDropConfig
    ) : IslandProductViewAction
    class ShowStopPublishWithMaster(
        val product: ProductEntity,
        val user: UserEntity
    ) : IslandProductViewAction

    /**
     * Holds a function reference, so the command keeps whatever the lambda captures for as long as
     * the command is kept.
     */
    class ShowPromotionsDelete(
        val deleteDialogCallback: () -> Unit
    ) : IslandProductViewAction

    class RateComment : IslandProductViewAction

    class RateApp : IslandProductViewAction

    class ShowErrorPopup(val message: String) : IslandProductViewAction

    /**
     * The title may be null while the message is required. The isServer flag and source screen
     * travel with the product id.
     */
    class ShowDeleteDialog(
        val productId: String,
        val title: String?,
        val message: String,
        val isServer: Boolean,
        val source: Source.Screen
    ) : IslandProductViewAction

    class ShowSafeDealInfo(
        val safeDealInfoDialogData: SafeDealInfoDialogData
    ) : IslandProductViewAction

    sealed interface Owner : IslandProductViewAction {
        class ShowFirstSubscribeAlert : Owner
    }

    /**
     * This group mirrors Promotions, but no AutoBoost popup carries a promotion id or a tariff
     * flag, and every iconUrl is non-null.
     */
    sealed interface AutoBoost : IslandProductViewAction {
        class ShowMainPopup(
            val iconUrl: String,
        ) : AutoBoost
        class ShowEnablePopup(
            val name: String,
            val iconUrl: String
        ) : AutoBoost
        /**
         * Unlike the Promotions info popup, date here is non-null and paired with an isActive
         * flag.
         */
        class ShowInfoPopup(
            val isActive: Boolean,
            val date: String,
            val iconUrl: String
        ) : AutoBoost
        class ShowDisablePopup(
            val name: String,
            val iconUrl: String
        ) : AutoBoost
    }

    /**
     * Wraps an existing BaseServiceEvent.RequestPermissions rather than building its own
     * permission list.
     */
    class RequestPermission(val permissionEvent: BaseServiceEvent.RequestPermissions) : IslandProductViewAction

    sealed interface ServiceRequest : IslandProductViewAction {
        /**
         * needBuyTariff tells the dialog whether a tariff purchase applies.
         */
        class ShowInfo(
            val title: String,
            val message: String,
            val needBuyTariff: Boolean
        ) : ServiceRequest
    }

    sealed interface Support : IslandProductViewAction {
        /**
         * Carries the prior Source along with the product id.
         */
        class ShowSupportDialog(val productId: String, val previousSource: Source) : Support
    }
}
