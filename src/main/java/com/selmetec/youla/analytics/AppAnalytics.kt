/*
 * Reports app-wide events: ad views (including the user's own ads), deeplink arrivals and
 * suggestion picks. Each method hands its params to the sender inherited from BaseAnalytics.
 * adView unwraps YParams to its map, and adViewMine passes raw JSON. selectSuggest builds its
 * payload itself.
 */
package com.selmetec.youla.analytics

import android.content.Intent

import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.analitycs.api.BaseAnalytics
import com.selmetec.youla.analitycs.api.contract.AnalyticsContract
import com.selmetec.youla.data.model.category.Category
import com.selmetec.youla.presentation.model.YParams

import javax.inject.Inject

import org.json.JSONObject

class AppAnalytics @Inject constructor(
    analyticsTracker: AnalyticsTracker
) : BaseAnalytics(analyticsTracker) {

    fun adView(params: YParams) {
        sendYTrackerEvent(AnalyticsContract.EventType.AD_VIEW, params.map)
    }

    fun adViewMine(params: JSONObject) {
        queueYTrackerEvent(AnalyticsContract.EventType.AD_VIEW_MINE, params)
    }

    fun deeplink(intent: Intent) {
        sendMyTrackerDeeplink(intent)
    }

    fun selectSuggest(suggestId: String, category: Category, suggestPos: Int) {
        // All values are strings: position 2 is sent as "2", and a null category id becomes an
        // empty string.
        val params = mapOf(
            "suggest_id" to suggestId,
            "selected_pos" to suggestPos.toString(),
            "subcategory_id" to category.id.orEmpty()
        )
        queueYTrackerEvent(AnalyticsContract.EventType.SUGGEST_SELECT, params)
    }
}
