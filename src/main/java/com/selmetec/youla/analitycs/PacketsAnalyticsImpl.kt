/*
 * Reports packet and limit analytics through the BaseAnalytics helpers. Three methods build an
 * event from a category and subcategory, wrap it with an action (show or click) and an element
 * name, and queue it; the success popup also attaches limit_id values. startFlowPackets instead
 * queues a predefined EVENT_TYPE with the source screen as limits_source.
 */
package com.selmetec.youla.analitycs

import com.selmetec.youla.analitycs.event.EVENT_TYPE
import com.selmetec.youla.tariff.domain.PacketsAnalytics
import org.json.JSONObject

class PacketsAnalyticsImpl(
    analyticsHolder: AnalyticsHolder
) : BaseAnalytics(analyticsHolder), PacketsAnalytics {

    override fun showPacketBanner() {
        val yTrackerEvent = createYTrackerEvent(
            category = "my_profile",
            subCategory = "limits_banner"
        )
        queueYTrackerEvent(
            element(
                actionShow(yTrackerEvent),
                "banner"
            )
        )
    }

    /**
     * The limit id travels in a separate values object wrapped around the element, not in the
     * event's category fields.
     */
    override fun showSuccessPacketPayPopup(limitId: String) {
        val limitIdValues = JSONObject().put("limit_id", limitId)
        val yTrackerEvent = createYTrackerEvent(
            category = "limit",
            subCategory = "limit_payment"
        )
        queueYTrackerEvent(
            values(
                element(
                    actionShow(yTrackerEvent),
                    "popup_success"
                ),
                limitIdValues
            )
        )
    }

    override fun clickPacketBanner() {
        val yTrackerEvent = createYTrackerEvent(
            category = "limit",
            subCategory = "banner"
        )
        queueYTrackerEvent(
            element(
                actionClick(yTrackerEvent),
                "get_pack_button"
            )
        )
    }

    override fun startFlowPackets(sourceScreen: String) {
        queueYTrackerEvent(
            EVENT_TYPE.LIMITS_PAY_SHOW_PACKS,
            JSONObject().put("limits_source", sourceScreen)
        )
    }
}
