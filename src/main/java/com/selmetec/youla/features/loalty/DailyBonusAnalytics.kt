/*
 * Turns wheel-of-fortune screen events into tracker events. Each method reads the category and
 * subcategory from the caller's JSON, falling back to fixed defaults, then builds an event through
 * the base class and queues it.
 */
package com.selmetec.youla.features.loalty

import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.analitycs.api.BaseAnalytics
import javax.inject.Inject
import org.json.JSONObject

class DailyBonusAnalytics @Inject constructor(analyticsTracker: AnalyticsTracker) : BaseAnalytics(analyticsTracker) {

    private val categoryKey: String = "category"
    private val subcategoryKey: String = "subcategory"
    private val defaultCategory: String = "bonuses"
    private val defaultSubcategory: String = "fortune"
    private val initAction: String = "init"

    /**
     * Builds a click event tagged with the given element. For example, an empty JSON gives
     * category "bonuses" and subcategory "fortune".
     */
    fun clickWheelFortune(json: JSONObject, element: String) {
        val category: String = json.optString(categoryKey, defaultCategory)
        val subcategory: String = json.optString(subcategoryKey, defaultSubcategory)
        val event = createYTrackerEvent(category, subcategory)
                .actionClick()
                .element(element)
        queueYTrackerEvent(event)
    }

    /**
     * Uses the same lookup as the click method, but the event carries the init action and no
     * element.
     */
    fun showWheelFortune(json: JSONObject) {
        val category: String = json.optString(categoryKey, defaultCategory)
        val subcategory: String = json.optString(subcategoryKey, defaultSubcategory)
        val event = createYTrackerEvent(category, subcategory)
                .action(initAction)

        queueYTrackerEvent(event)
    }
}
