/*
 * Builds tracker events for the chats screens and queues them through the base analytics class.
 * Each public method starts from createYTrackerEvent with a category and a name, adds an action
 * and an element, and hands the resulting JSON to queueYTrackerEvent. The four scam-warning
 * methods share one private builder that fills in the product id and a values object of chat id,
 * message id and sources. Those four events therefore differ only in their action and element.
 */
package com.selmetec.youla.features.chats

import com.selmetec.youla.analitycs.AnalyticsHolder
import com.selmetec.youla.analitycs.BaseAnalytics
import com.selmetec.youla.analitycs.api.model.Sources
import org.json.JSONObject
import javax.inject.Inject

/**
 * Events of the chats list: an advert shown in the list, and the warning that hides a message
 * suspected of scam (shown, its landing link, showing the message anyway, closing it).
 */
class ChatsAnalytics @Inject constructor(
    analyticsHolder: AnalyticsHolder
) : BaseAnalytics(analyticsHolder) {

    /**
     * The event category here is "chats", while the scam events use "chat", and the banner type is
     * the only value sent.
     */
    fun chatsAdShow(bannerType: String) {
        queueYTrackerEvent(
            createYTrackerEvent("chats", "advert")
                .actionShow()
                .element("banner")
                .values(JSONObject().put("banner_type", bannerType))
        )
    }

    /**
     * This is the only scam-warning event with the show action; the other three record clicks on
     * different elements.
     */
    fun chatHideScamShowWarning(sources: Sources, chatId: String, messageId: String, productId: String) {
        queueYTrackerEvent(
            scamWarningEvent(sources, chatId, messageId, productId)
                .actionShow()
                .element("warning")
        )
    }

    fun chatHideScamClickWarningLandingLink(sources: Sources, chatId: String, messageId: String, productId: String) {
        queueYTrackerEvent(
            scamWarningEvent(sources, chatId, messageId, productId)
                .actionClick()
                .element("landing_link")
        )
    }

    fun chatHideScamClickShowMessageLink(sources: Sources, chatId: String, messageId: String, productId: String) {
        queueYTrackerEvent(
            scamWarningEvent(sources, chatId, messageId, productId)
                .actionClick()
                .element("show_message_link")
        )
    }

    /**
     * fromButton tells the close button from any other way of closing the warning.
     */
    fun chatHideScamCloseWarningCloseButton(
        sources: Sources,
        chatId: String,
        messageId: String,
        productId: String,
        fromButton: Boolean
    ) {
        // Both ways of closing are recorded as clicks and differ only by element. For example,
        // fromButton = true gives "close_button" and false gives "close".
        queueYTrackerEvent(
            scamWarningEvent(sources, chatId, messageId, productId)
                .actionClick()
                .element(if (fromButton) "close_button" else "close")
        )
    }

    /**
     * putOpt leaves out the "sources" key when sources.asJsonObject is null, so such events carry
     * only the chat and message ids in values.
     */
    private fun scamWarningEvent(
        sources: Sources,
        chatId: String,
        messageId: String,
        productId: String
    ): JSONObject =
        createYTrackerEvent("chat", "hide_scam")
            .productId(productId)
            .values(
                JSONObject()
                    .put("chat_id", chatId)
                    .put("message_id", messageId)
                    .putOpt("sources", sources.asJsonObject)
            )
}
