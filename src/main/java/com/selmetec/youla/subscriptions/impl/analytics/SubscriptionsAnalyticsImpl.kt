/*
 * Sends screen-show analytics for favourites and subscribes through one helper, and the two differ
 * only in the subcategory string. sendShowEvent builds a tracker event under category menu, marks
 * it as a show action on element screen, then attaches source_screen as values and queues it.
 */
package com.selmetec.youla.subscriptions.impl.analytics

import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.analitycs.api.BaseAnalytics
import com.selmetec.youla.subscriptions.api.SubscriptionsAnalytics
import org.json.JSONObject
import javax.inject.Inject

class SubscriptionsAnalyticsImpl @Inject constructor(
    analyticsHolder: AnalyticsTracker
) : BaseAnalytics(analyticsHolder), SubscriptionsAnalytics {
    private fun sendShowEvent(sourceScreen: String, subcategory: String) {
        val params = JSONObject().apply {
            put("source_screen", sourceScreen)
        }

        // The helpers apply innermost first (createYTrackerEvent, actionShow, element, values),
        // and source_screen is the only value sent.
        queueYTrackerEvent(
            values(
                element(
                    actionShow(
                        createYTrackerEvent(
                            "menu",
                            subcategory
                        )
                    ),
                    "screen"
                ),
                params
            )
        )
    }
    override fun favoritesShow(sourceScreen: String) {
        sendShowEvent(sourceScreen, "favourites")
    }

    override fun subscribesShow(sourceScreen: String) {
        sendShowEvent(sourceScreen, "subscribes")
    }
}
