/*
 * Sends daily bonus analytics. The popup show goes through sendYTrackerEvent, and the fortune
 * wheel init and click go through queueYTrackerEvent. The wheel events read category and
 * subcategory from the given JSON and fall back to bonuses and fortune.
 */
package com.selmetec.youla.analitycs

import com.selmetec.youla.analitycs.event.EVENT_TYPE
import javax.inject.Inject
import org.json.JSONObject

class DailyBonusAnalytics @Inject constructor(analyticsHolder: AnalyticsHolder) :
    BaseAnalytics(analyticsHolder) {

    companion object {
        private const val CATEGORY_JSON_KEY = "category"
        private const val SUBCATEGORY_JSON_KEY = "subcategory"
        private const val CATEGORY = "bonuses"
        private const val SUBCATEGORY = "fortune"
        private const val ACTION_INIT = "init"
    }

    /**
     * Unlike the wheel methods, this calls sendYTrackerEvent with a name built by eventName over
     * an empty JSON object.
     */
    fun showDailyPopup() {
        sendYTrackerEvent(eventName(JSONObject(), EVENT_TYPE.DAILY_BONUS_POPUP_SHOW.label))
    }

    fun showWheelFortune(json: JSONObject) {
        // optString returns the fallback when the key is missing, so an empty JSON still yields
        // bonuses/fortune.
        val category = json.optString(CATEGORY_JSON_KEY, CATEGORY)
        val subcategory = json.optString(SUBCATEGORY_JSON_KEY, SUBCATEGORY)
        queueYTrackerEvent(
            createYTrackerEvent(category, subcategory)
                .action(ACTION_INIT)
        )
    }

    fun clickWheelFortune(json: JSONObject, element: String) {
        val category = json.optString(CATEGORY_JSON_KEY, CATEGORY)
        val subcategory = json.optString(SUBCATEGORY_JSON_KEY, SUBCATEGORY)
        queueYTrackerEvent(
            createYTrackerEvent(category, subcategory)
                .actionClick()
                .element(element)
        )
    }
}
