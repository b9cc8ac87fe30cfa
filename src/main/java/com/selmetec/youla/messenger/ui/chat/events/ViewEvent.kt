/*
 * Defines the closed set of events a chat screen's view can receive, each a subclass of ViewEvent
 * that implements UIEvent. Because the class is sealed, a `when` over a ViewEvent can be
 * exhaustive, and adding a subclass makes such exhaustive handlers fail to compile until they
 * cover it. Payloads are read-only vals. The nested Product hierarchy groups show and hide pairs
 * for the discount, the status badge and the buy button.
 */
package com.selmetec.youla.messenger.ui.chat.events

import androidx.annotation.ColorRes
import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.design.component.action_sheet.ActionSheetItem
import com.selmetec.youla.messenger.models.entity.ChatEntity
import com.selmetec.youla.messenger.ui.chat.ChatItems
import com.selmetec.youla.messenger.ui.chat.ProductBadge
import com.selmetec.youla.presentation.events.UIEvent

/**
 * Most subclasses are plain classes, so two instances with equal fields are not equal. Only
 * NestedChatEvent and ShowMasterPopup, as data classes, compare by value and get copy and a
 * field-listing toString.
 */
sealed class ViewEvent : UIEvent {
    class SetMessage(val text: String?) : ViewEvent()
    class ShowProduct(val isVisible: Boolean) : ViewEvent()
    class ShowUserName(@ColorRes val colorRes: Int, val name: String) : ViewEvent()
    class ShowProductPrice(val price: String) : ViewEvent()
    class ShowProductName(val name: String) : ViewEvent()
    class ShowProductPicture(val url: String?) : ViewEvent()
    class ShowUserPicture(val url: String?) : ViewEvent()
    class ShowVideo(val isVisible: Boolean) : ViewEvent()
    class ShowEdit(val isVisible: Boolean, val withAnimation: Boolean) : ViewEvent()
    class ShowCall(val withTooltip: Boolean) : ViewEvent()
    class HideCall : ViewEvent()
    class BlockProduct(val isBlocked: Boolean) : ViewEvent()
    class ShowUserStatus(val isBlocked: Boolean, val isOnline: Boolean, val status: String) : ViewEvent()
    class ShowError(val throwable: Throwable) : ViewEvent()
    class ShowMessage(val message: String) : ViewEvent()
    class ShowGetUserPhoneErrorPopup() : ViewEvent()
    class ShowMessages(val items: List<ChatItems>) : ViewEvent()
    class ShowLoading(val isShow: Boolean) : ViewEvent()
    class ShowButtons(val buttons: List<ChatItems.ChatButton>) : ViewEvent()
    class ResetScroll : ViewEvent()

    class ShowActionSheetComponent(
        val items: List<ActionSheetItem>
    ) : ViewEvent()

    class ShowMailWarningBottomSheet(
        val title: String,
        val description: String,
        val link: String,
        val button: String
    ) : ViewEvent()

    class ShowPhoneWarningBottomSheet(
        val title: String,
        val description: String,
        val link: String,
        val button: String
    ) : ViewEvent()

    /**
     * Unlike the mail and phone warning sheets, this one also carries messageId; otherwise the
     * three share the same fields.
     */
    class ShowAntiFraudBottomSheet(
        val messageId: String,
        val title: String,
        val description: String,
        val link: String,
        val button: String
    ) : ViewEvent()

    class ShowCallDisabledDialog(
        val title: String,
        val text: String
    ): ViewEvent()

    /**
     * Because Product and its groups are themselves sealed ViewEvents, a handler can match Product
     * as a whole, one group such as Discount, or each Show and Hide leaf.
     */
    sealed class Product: ViewEvent() {
        sealed class Discount: Product() {
            class Show(val discount: String) : Discount()
            class Hide: Discount()
        }

        sealed class Status: Product() {
            class Show(val badge: ProductBadge) : Status()
            class Hide : Status()
        }

        sealed class BuyButton: Product() {
            class Show : BuyButton()
            class Hide : BuyButton()
        }
    }

    data class NestedChatEvent(
        val chat: ChatEntity,
        val orderId: String
    ): ViewEvent()

    class ShowCallActionSheetComponent(
        val control: Source.Control,
        val phone: String,
        val sourceScreen: String,
        val messageId: String?
    ) : ViewEvent()

    class ShowImagePicker : ViewEvent()

    /**
     * Besides its texts, this popup carries a ViewModelEvent as action, tying the view event to an
     * event of that other type.
     */
    data class ShowMasterPopup(
        val title: String,
        val message: String,
        val positiveButton: String,
        val cancel: String,
        val action: ViewModelEvent
    ): ViewEvent()
}
