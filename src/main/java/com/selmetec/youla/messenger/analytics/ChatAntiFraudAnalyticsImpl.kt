package com.selmetec.youla.messenger.analytics

import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.analitycs.api.BaseAnalytics
import javax.inject.Inject
import org.json.JSONObject

/**
 * Anti-fraud warning events, all under the chat category with chat_id in values and the product id
 * set via productId().
 */
class ChatAntiFraudAnalyticsImpl @Inject constructor(
    analyticsHolder: AnalyticsTracker,
) : BaseAnalytics(analyticsHolder), ChatAntiFraudAnalytics {

    /**
     * Отправка номера телефона в чат.
     */
    override fun sendWarningPhone(chatId: String, productId: String, isWarningShown: Boolean) {
        // Custom action send, not click; warning is shown or not_shown so sends can be split by
        // whether the warning appeared.
        createYTrackerEvent("chat", "phone_sent")
            .action("send")
            .productId(productId)
            .values(JSONObject()
                .put("chat_id", chatId)
                .put("warning", if (isWarningShown) "shown" else "not_shown")
            )
            .queueYTrackerEvent()
    }

    /**
     * Появление анти-фрод предупреждения про отправку номера телефона в чат.
     */
    override fun showWarningPhone(chatId: String, productId: String) {
        // Show events pass elementEmpty() where click events name the link.
        createYTrackerEvent("chat", "sending_phone_warning")
            .actionShow()
            .elementEmpty()
            .productId(productId)
            .values(JSONObject().put("chat_id", chatId))
            .queueYTrackerEvent()
    }

    /**
     * Нажатие на ссылку "Подробнее" под анти-фрод предупреждением про отправку номера телефона в
     * чат.
     */
    override fun clickMoreWarningPhone(chatId: String, productId: String) {
        // more_link is used by both the phone and the email warning; the action name tells them
        // apart.
        createYTrackerEvent("chat", "sending_phone_warning")
            .actionClick()
            .element("more_link")
            .productId(productId)
            .values(JSONObject().put("chat_id", chatId))
            .queueYTrackerEvent()
    }

    /**
     * Появление анти-фрод предупреждения про отправку электронной почты в чат.
     */
    override fun showWarningEmail(chatId: String, productId: String) {
        createYTrackerEvent("chat", "sending_email_warning")
            .actionShow()
            .elementEmpty()
            .productId(productId)
            .values(JSONObject().put("chat_id", chatId))
            .queueYTrackerEvent()
    }

    /**
     * Нажатие на ссылку "Подробнее" под анти-фрод предупреждением про отправку электронной почты в
     * чат.
     */
    override fun clickMoreWarningEmail(chatId: String, productId: String) {
        createYTrackerEvent("chat", "sending_email_warning")
            .actionClick()
            .element("more_link")
            .productId(productId)
            .values(JSONObject().put("chat_id", chatId))
            .queueYTrackerEvent()
    }

    /**
     * Нажатие на ссылку "Пожаловаться" под анти-фрод предупреждением про отправку электронной
     * почты в чат.
     */
    override fun clickClaimWarningEmail(chatId: String, productId: String) {
        // claim_link exists only for the email warning; there is no phone counterpart.
        createYTrackerEvent("chat", "sending_email_warning")
            .actionClick()
            .element("claim_link")
            .productId(productId)
            .values(JSONObject().put("chat_id", chatId))
            .queueYTrackerEvent()
    }
}
