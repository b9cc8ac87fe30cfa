/*
 * Defines the closed set of events a chat screen can pass to its view model. Each event carries
 * only the data it needs, such as a message or item id, a source screen name, picked files or an
 * activity result. Because the hierarchy is sealed, a `when` over ViewModelEvent can be exhaustive
 * without an else branch. The nested sealed groups Menu, Suggest and ActionReviewPopupClick let a
 * handler match a whole group or a single case.
 */
package com.selmetec.youla.messenger.ui.chat.events

import android.content.Intent
import android.text.Editable
import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.data.model.entity.ImageEntity
import com.selmetec.youla.design.component.action_sheet.ActionSheetItem
import java.io.File

/**
 * Subclasses are plain classes rather than data classes or objects, so two events with equal
 * fields are not equal and every emission is a new instance.
 */
sealed class ViewModelEvent {
    class SendClick : ViewModelEvent()
    /**
     * Text is nullable, and since an Editable is mutable, the event holds a reference to it rather
     * than a snapshot string.
     */
    class SetMessageText(val text: Editable?) : ViewModelEvent()
    class UnblockClick : ViewModelEvent()
    class LoadMore : ViewModelEvent()
    class AttachClick : ViewModelEvent()
    class ItemCallClick(val id: String) : ViewModelEvent()
    class ItemRetryClick() : ViewModelEvent()
    class ItemClick(val id: String) : ViewModelEvent()
    class ItemReviewClick(val id: String) : ViewModelEvent()
    class ItemDisputeClick(val id: String) : ViewModelEvent()
    class ItemFraudButtonClick(val id: String) : ViewModelEvent()
    class CallClick(val sourceScreen: String) : ViewModelEvent()
    class CallTryAgainClick(val sourceScreen: String) : ViewModelEvent()
    class AntiFraudButtonClick(val messageId: String) : ViewModelEvent()
    class AntiFraudClose(val messageId: String) : ViewModelEvent()
    class AntiFraudLinkClick(val messageId: String) : ViewModelEvent()
    class PhoneWarningLinkClick : ViewModelEvent()
    class MailWarningButtonClick : ViewModelEvent()
    class MailWarningLinkClick : ViewModelEvent()
    class ProductClick : ViewModelEvent()
    class Close : ViewModelEvent()
    class Empty : ViewModelEvent()
    class MoreClick : ViewModelEvent()
    class SendImages(val images: List<File>) : ViewModelEvent()
    sealed class Menu : ViewModelEvent() {
        /**
         * Both Menu cases share control, sourceScreen and a nullable messageId; Dialer adds the
         * phone number.
         */
        class Youla(val control: Source.Control, val sourceScreen: String, val messageId: String?): Menu()
        class Dialer(val control: Source.Control, val phone: String, val sourceScreen: String, val messageId: String?): Menu()
    }
    class VideoClick(val sourceScreen: String) : ViewModelEvent()
    class ExecutorsProfileClick(val executorsId: String) : ViewModelEvent()
    /**
     * Holds the three Activity result arguments; data may be null.
     */
    class OnActivityResult(val requestCode: Int, val resultCode: Int, val data: Intent?) : ViewModelEvent()
    class ItemUpdateClick : ViewModelEvent()
    sealed class Suggest : ViewModelEvent() {
        class Primary() : Suggest()
        class Secondary() : Suggest()
    }

    class BuyClick : ViewModelEvent()
    class HireMaster : ViewModelEvent()
    class FireMaster : ViewModelEvent()
    class MasterRequestReview : ViewModelEvent()
    class MasterCancelOrder : ViewModelEvent()

    /**
     * Position is paired with the image list it refers to.
     */
    class ItemImageClick(val position: Int, val images: List<ImageEntity>) : ViewModelEvent()
    class LinkClick(val url: String) : ViewModelEvent()
    class ChatButtonClick(val type: String) : ViewModelEvent()

    /**
     * Each popup answer carries its yes/no choice as a Boolean.
     */
    sealed class ActionReviewPopupClick : ViewModelEvent() {
        class UnpublishProductClick(val unpublish: Boolean) : ActionReviewPopupClick()
        class SoldProductClick(val sold: Boolean) : ActionReviewPopupClick()
        class ServiceDone(val done: Boolean) : ActionReviewPopupClick()
    }

    class ActionSheetComponentItemClick(val item: ActionSheetItem) : ViewModelEvent()
}
