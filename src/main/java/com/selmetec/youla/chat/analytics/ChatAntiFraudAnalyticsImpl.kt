/*
 * Reports chat anti-fraud warnings about sending phone numbers and emails to the tracker. Each
 * method builds its event with nested builder calls, innermost first: createYTrackerEvent with
 * category "chat" and an event name, then the action, the element, the product id, and last a
 * values object holding chat_id. The finished event is then queued.
 */
package com.selmetec.youla.chat.analytics

import com.selmetec.youla.analitycs.AnalyticsHolder
import com.selmetec.youla.analitycs.BaseAnalytics
import com.selmetec.youla.messenger.analytics.ChatAntiFraudAnalytics
import javax.inject.Inject
import org.json.JSONObject

class ChatAntiFraudAnalyticsImpl @Inject constructor(analyticsHolder: AnalyticsHolder) :
    BaseAnalytics(analyticsHolder), ChatAntiFraudAnalytics {

    override fun showWarningPhone(chatId: String, productId: String) {
        queueYTrackerEvent(values(productId(elementEmpty(actionShow(createYTrackerEvent("chat", "sending_phone_warning"))), productId),
                JSONObject().put("chat_id", chatId)))
    }

    /**
     * Show and click events for one warning share the same event name. They differ only by action
     * and by element, here more_link.
     */
    override fun clickMoreWarningPhone(chatId: String, productId: String) {
        queueYTrackerEvent(values(productId(element(actionClick(createYTrackerEvent("chat", "sending_phone_warning")), "more_link"), productId),
                JSONObject().put("chat_id", chatId)))
    }

    /**
     * Unlike the warning events, this one is named phone_sent, has action send and no element
     * call. The warning value records whether the phone warning had been shown before sending.
     */
    override fun sendWarningPhone(chatId: String, productId: String, isWarningShown: Boolean) {
        queueYTrackerEvent(values(productId(action(createYTrackerEvent("chat", "phone_sent"), "send"), productId),
                JSONObject().put("chat_id", chatId).put(
                        "warning", if (isWarningShown) "shown" else "not_shown")))
    }

    override fun showWarningEmail(chatId: String, productId: String) {
        queueYTrackerEvent(values(productId(elementEmpty(actionShow(createYTrackerEvent("chat", "sending_email_warning"))), productId),
                JSONObject().put("chat_id", chatId)))
    }

    override fun clickMoreWarningEmail(chatId: String, productId: String) {
        queueYTrackerEvent(values(productId(element(actionClick(createYTrackerEvent("chat", "sending_email_warning")), "more_link"), productId),
                JSONObject().put("chat_id", chatId)))
    }

    /**
     * Uses the email warning's event name with element claim_link, so it is told apart from the
     * more_link click.
     */
    override fun clickClaimWarningEmail(chatId: String, productId: String) {
        queueYTrackerEvent(values(productId(element(actionClick(createYTrackerEvent("chat", "sending_email_warning")), "claim_link"), productId),
                JSONObject().put("chat_id", chatId)))
    }
}
