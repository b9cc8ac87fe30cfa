/*
 * Reports shows and clicks on the category picking screens: the category list, its subcategories
 * and the suggested-categories screen. Each method builds a single builder-chain event and queues
 * it through BaseAnalytics. The category screen show and the top-level category click also attach
 * the previous source, so the event records which screen led the user here.
 */
package com.selmetec.youla.impl.internal.domain.analytic

import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.analitycs.api.BaseAnalytics
import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.analitycs.api.model.Sources
import org.json.JSONObject
import javax.inject.Inject

class FilterPickCategoryAnalytics @Inject constructor(
        analyticsTracker: AnalyticsTracker,
) : BaseAnalytics(analyticsTracker) {

    fun categoryScreenShow(prevSource: Source) {
        queueYTrackerEvent(
                createYTrackerEvent("search", "category").actionShow().element("screen").sources(Sources(previousSource = prevSource))
        )
    }

    fun suggestsScreenShow() {
        queueYTrackerEvent(
                createYTrackerEvent("search", "suggested_categories").actionShow().element("screen")
        )
    }

    /**
     * Only this click and the screen show carry a Sources object; the subcategory click below
     * sends ids without a source. A non-numeric id turns into null and is left out by putOpt.
     */
    fun categoryItemClick(categoryId: String, prevSource: Source) {
        queueYTrackerEvent(
                createYTrackerEvent("search", "category").actionClick().element("category_button").sources(Sources(previousSource = prevSource)).values(JSONObject()
                                .putOpt("category_id", categoryId.toIntOrNull()))
        )
    }

    fun subcategoryItemClick(categoryId: String, subcategoryId: String) {
        queueYTrackerEvent(
                createYTrackerEvent("search", "category").actionClick().element("category_button").values(JSONObject()
                                .putOpt("category_id", categoryId.toIntOrNull())
                                .putOpt("subcategory_id", subcategoryId.toIntOrNull()))
        )
    }

    /**
     * The element here is "category", whereas the suggested-category click in the bottom sheet
     * (FastFiltersAnalyticsImpl) reports "category_button". Both ids go through toIntOrNull, so an
     * unparsable id drops its key.
     */
    fun categorySuggestItemClick(categoryId: String, subcategoryId: String, position: Int) {
        queueYTrackerEvent(
                createYTrackerEvent("search", "suggested_categories").actionClick().element("category").values(JSONObject()
                                .putOpt("category_id", categoryId.toIntOrNull())
                                .putOpt("subcategory_id", subcategoryId.toIntOrNull())
                                .putOpt("position", position))
        )
    }
}
