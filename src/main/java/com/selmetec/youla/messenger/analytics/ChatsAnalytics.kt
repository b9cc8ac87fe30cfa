/*
 * Sends analytics events for the hidden-scam-message warning in a chat and for banner shows in the
 * chat list. Every method builds one event inside-out through BaseAnalytics helpers:
 * createYTrackerEvent with a screen pair, then an action, an element name, optionally product id
 * and sources, and then values with a JSON payload, before queueYTrackerEvent. The four hide-scam
 * methods differ only in action and element, and chatsAdShow skips the product id and sources
 * steps.
 */
package com.selmetec.youla.messenger.analytics

import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.analitycs.api.BaseAnalytics
import com.selmetec.youla.analitycs.api.model.Sources
import org.json.JSONObject
import javax.inject.Inject

class ChatsAnalytics @Inject constructor(
    analyticsHolder: AnalyticsTracker) : BaseAnalytics(analyticsHolder) {


    fun chatHideScamClickShowMessageLink(sources: Sources, chatId: String, messageId: String, productId: String) {
        // Read from the innermost call outward: the event starts with the chat and hide_scam
        // screen names, then gets a click action and the show_message_link element, then the
        // product id and sources, and finally a payload holding chat_id and message_id.
        queueYTrackerEvent(values(sources(productId(element(actionClick(createYTrackerEvent(ANTI_FRAUD_CHAT_SCREEN_NAME,
                ANTI_FRAUD_SCREEN_NAME)),
                ANTI_FRAUD_SHOW_MESSAGE_LINK_ELEMENT_NAME), productId), sources),
                JSONObject().apply {
                    put(ANTI_FRAUD_CHAT_ID_PARAM_NAME, chatId)
                    put(ANTI_FRAUD_MESSAGE_ID_PARAM_NAME, messageId)
                }))
    }

    fun chatHideScamClickWarningLandingLink(sources: Sources, chatId: String, messageId: String, productId: String) {
        queueYTrackerEvent(values(sources(productId(element(actionClick(createYTrackerEvent(ANTI_FRAUD_CHAT_SCREEN_NAME,
                ANTI_FRAUD_SCREEN_NAME)),
                ANTI_FRAUD_DETAIL_LINK_ELEMENT_NAME), productId), sources),
                JSONObject().apply {
                    put(ANTI_FRAUD_CHAT_ID_PARAM_NAME, chatId)
                    put(ANTI_FRAUD_MESSAGE_ID_PARAM_NAME, messageId)
                }))
    }

    /**
     * Same chain as the click events, but with actionClose and the warning_close_button element,
     * plus a close_by value in the payload.
     */
    fun chatHideScamCloseWarningCloseButton(sources: Sources, chatId: String, messageId: String, productId: String, fromButton: Boolean) {
        queueYTrackerEvent(values(sources(productId(element(actionClose(createYTrackerEvent(ANTI_FRAUD_CHAT_SCREEN_NAME,
                ANTI_FRAUD_SCREEN_NAME)),
                ANTI_FRAUD_CLOSE_BUTTON_ELEMENT_NAME), productId), sources),
                JSONObject().apply {
                    put(ANTI_FRAUD_CHAT_ID_PARAM_NAME, chatId)
                    put(ANTI_FRAUD_MESSAGE_ID_PARAM_NAME, messageId)
                    // When fromButton is true the event records itsclear, and when it is false it
                    // records empty_space, so both ways of closing share one event and differ only
                    // in this parameter.
                    put(ANTI_FRAUD_CLOSE_BY_PARAM_NAME, if (fromButton) ANTI_FRAUD_CLOSE_BY_BUTTON_VALUE
                    else ANTI_FRAUD_CLOSE_BY_BULK_VALUE)
                }))
    }

    fun chatHideScamShowWarning(sources: Sources, chatId: String, messageId: String, productId: String) {
        queueYTrackerEvent(values(sources(productId(element(actionShow(createYTrackerEvent(ANTI_FRAUD_CHAT_SCREEN_NAME,
                ANTI_FRAUD_SCREEN_NAME)),
                ANTI_FRAUD_WARNING_ELEMENT_NAME), productId), sources),
                JSONObject().apply {
                    put(ANTI_FRAUD_CHAT_ID_PARAM_NAME, chatId)
                    put(ANTI_FRAUD_MESSAGE_ID_PARAM_NAME, messageId)
                }))
    }

    fun chatsAdShow(bannerType: String) {
        // Pairs the chat screen constant with chat_list and the literal banner element, and the
        // payload carries only banner_type.
        queueYTrackerEvent(values(element(actionShow(createYTrackerEvent(ANTI_FRAUD_CHAT_SCREEN_NAME, ANALYTIC_CHAT_SCR_NAME)), "banner"),
                JSONObject().apply {
                    put(PARAM_BANNER_TYPE, bannerType)
                }))
    }
}
