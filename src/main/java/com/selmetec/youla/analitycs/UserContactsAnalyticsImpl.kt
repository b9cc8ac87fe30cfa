/*
 * Queues a usr_contact_info event with the request action whenever a contact-info request is
 * reported.
 */
package com.selmetec.youla.analitycs

import javax.inject.Inject

import org.json.JSONObject

class UserContactsAnalyticsImpl @Inject constructor(
        analyticsHolder: AnalyticsHolder
) : BaseAnalytics(analyticsHolder), UserContactsAnalytics {

    override fun userContactsRequest(
            currentSource: Source?,
            productId: String?,
            chatId: String?
    ) {
        // A null source skips the event completely, so nothing is queued.
        currentSource?.let {
            val eventType = action(createYTrackerEvent(
                    currentSource.screen.asString,
                    "usr_contact_info"
            ), "request")

            // putOpt leaves chat_id out when chatId is null, and the product id goes through the
            // productId helper.
            queueYTrackerEvent(values(
                    productId(eventType, productId),
                    JSONObject().putOpt("chat_id", chatId)
            ))
        }
    }
}
