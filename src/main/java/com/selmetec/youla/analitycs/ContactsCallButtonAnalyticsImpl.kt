/*
 * Queues a "presscall" click event on the screen of the current source, tagged with the product id
 * and chat id metadata.
 */
package com.selmetec.youla.analitycs

import org.json.JSONObject
import javax.inject.Inject

class ContactsCallButtonAnalyticsImpl @Inject constructor(analyticsHolder: AnalyticsHolder) :
    BaseAnalytics(analyticsHolder), ContactsCallButtonAnalytics {

    override fun pressCallButton(currentSource: Source?, productId: String?, chatId: String?) {
        val meta = JSONObject()
        // putOpt skips a null chat id, so meta may go out empty.
        meta.putOpt("chat_id", chatId)
        // With no current source, nothing is queued at all.
        currentSource?.let { source ->
            val event = productId(
                actionClick(createYTrackerEvent(source.screen.asString, "presscall")),
                productId
            )
            queueYTrackerEvent(values(event, meta))
        }
    }
}
