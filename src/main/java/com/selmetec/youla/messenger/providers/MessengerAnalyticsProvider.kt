/*
 * Declares the analytics events that the messenger reports: chat actions, answers to popups,
 * warnings for hidden scam messages, ad shows and presses of the seller call button. Most events
 * take the chat id and product id as plain strings. Methods marked Throws may raise JSONException;
 * Kotlin callers need not catch it, but Java callers see a checked exception and must handle or
 * declare it.
 */
package com.selmetec.youla.messenger.providers

import android.os.Bundle
import com.selmetec.youla.analitycs.api.model.Sources
import com.selmetec.youla.messenger.models.entity.ChatEntity
import com.selmetec.youla.messenger.models.entity.ProductEntity
import org.json.JSONException

interface MessengerAnalyticsProvider {

    fun productBuyClick(productId: String)
    /**
     * Takes the whole chat entity, an extra Bundle and the sources, not ids, so the implementation
     * decides what it reads.
     */
    fun sendMessage(chatEntity: ChatEntity, bundle: Bundle, sources: Sources)
    fun showProduct()
    @Throws(JSONException::class)
    fun reviewClick(chatId: String, productId: String)
    @Throws(JSONException::class)
    fun openProfileClick(chatId: String, productId: String)
    @Throws(JSONException::class)
    fun complainUserClick(chatId: String, productId: String)
    @Throws(JSONException::class)
    fun blockUserClick(chatId: String, productId: String)
    @Throws(JSONException::class)
    fun fireMasterPopupClick(chatId: String, productId: String)
    @Throws(JSONException::class)
    fun hireMasterPopupClick(chatId: String, productId: String)
    @Throws(JSONException::class)
    fun requestReviewPopupClick(chatId: String, productId: String)
    @Throws(JSONException::class)
    fun productSoldYesPopup(chatId: String, productId: String)
    @Throws(JSONException::class)
    fun productSoldNotPopup(chatId: String, productId: String)
    @Throws(JSONException::class)
    fun cancelOrderPopupClick(chatId: String, productId: String)
    @Throws(JSONException::class)
    fun deleteChatClick(chatId: String, productId: String)
    @Throws(JSONException::class)
    fun unpublishProductYesPopupClick(chatId: String, productId: String)
    @Throws(JSONException::class)
    fun unpublishProductNotPopupClick(chatId: String, productId: String)
    /**
     * Unlike the two click events below it, this one declares no JSONException.
     */
    fun chatUnpublishShowPopup(chatId: String, productId: String)
    @Throws(JSONException::class)
    fun chatUnpublishClickPositive(chatId: String, productId: String)
    @Throws(JSONException::class)
    fun chatUnpublishClickNegative(chatId: String, productId: String)
    /**
     * The four scam-warning events share sources plus chat, message and product ids, so each is
     * tied to one message.
     */
    @Throws(JSONException::class)
    fun chatHideScamShowWarning(sources: Sources, chatId: String, messageId: String, productId: String)
    @Throws(JSONException::class)
    fun chatHideScamClickShowMessageLink(sources: Sources, chatId: String, messageId: String, productId: String)
    @Throws(JSONException::class)
    fun chatHideScamClickWarningLandingLink(sources: Sources, chatId: String, messageId: String, productId: String)
    /**
     * fromButton is the only flag among the scam-warning events; the other three take none.
     */
    @Throws(JSONException::class)
    fun chatHideScamCloseWarningCloseButton(sources: Sources, chatId: String, messageId: String, productId: String, fromButton: Boolean)
    /**
     * slotId is typed Any, so nothing in this signature fixes its form.
     */
    fun chatsAdShow(bannerType: String, analyticBannerType: String, slotId: Any)
    @Throws(JSONException::class)
    fun chatButtonClick(buttonType: String, chatId: String, productId: String)
    /**
     * One event serves both values of isBlock.
     */
    fun blackList(isBlock: Boolean)
    fun p2pButtonShowed(productId: String, sourceScreen: String)

    /**
     * callType, messageId and recipientId are nullable, so a call press can be reported without
     * them; product and sourceScreen are required.
     */
    fun pressSellerCall(
            fromBottomSheet: Boolean,
            sources: Sources,
            callType: String?,
            product: ProductEntity,
            sourceScreen: String,
            messageId: String?,
            recipientId: String?
    )
}
