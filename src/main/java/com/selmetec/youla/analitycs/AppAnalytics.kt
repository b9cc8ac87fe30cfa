/*
 * Forwards app-level events to the tracker: a suggestion pick with its id, position as text and
 * subcategory id, ad views, and views of the user's own ads. Deeplink intents go to
 * MyTracker.handleDeeplink.
 */
package com.selmetec.youla.analitycs

import android.content.Intent
import com.selmetec.youla.analitycs.event.EVENT_TYPE
import com.selmetec.youla.models.category.Category
import com.selmetec.youla.network.YParams
import com.my.tracker.MyTracker
import org.json.JSONObject
import javax.inject.Inject

internal class AppAnalytics @Inject constructor(
    analyticsHolder: AnalyticsHolder
) : BaseAnalytics(analyticsHolder) {

    fun selectSuggest(suggestId: String, category: Category, suggestPos: Int) {
        tracker.sendEvent(
            EVENT_TYPE.SUGGEST_SELECT, YParams()
                .add("suggest_id", suggestId)
                .add("selected_pos", suggestPos.toString())
                .add("subcategory_id", category.id)
        )
    }

    fun adView(params: YParams) {
        tracker.sendEvent(EVENT_TYPE.AD_VIEW, params)
    }

    /**
     * Views of the user's own ads are queued, while adView sends at once.
     */
    fun adViewMine(params: JSONObject) {
        tracker.queueEvent(EVENT_TYPE.AD_VIEW_MINE, params)
    }

    fun deeplink(intent: Intent) {
        MyTracker.handleDeeplink(intent)
    }
}
