/*
 * Reports a click on the unpublish popup's other-reason option, with the source screen and an
 * optional chat id as values.
 */
package com.selmetec.youla.analitycs

import javax.inject.Inject
import org.json.JSONObject

class SoldAnalytics
@Inject constructor(
    analyticsHolder: AnalyticsHolder
) : BaseAnalytics(analyticsHolder) {

    fun popupUnpublishPopupClickOtherReason(productId: String,
                                            sourceScreen: String,
                                            chatId: String?) {
        val json = JSONObject()
        json.put("source_screen", sourceScreen)
        // putOpt skips a null chatId, which leaves chat_id out of values.
        json.putOpt("chat_id", chatId)
        // product_id goes on the event itself, not inside values.
        queueYTrackerEvent(createYTrackerEvent("popup", "unpublish_popup")
                .actionClick()
                .element("other_reason")
                .values(json)
                .put("product_id", productId)
        )
    }
}
