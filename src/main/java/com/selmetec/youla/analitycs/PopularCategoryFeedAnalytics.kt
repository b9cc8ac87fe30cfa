/*
 * Logs the feed's category widget: its display, taps on "all categories" and taps on one category.
 * Every event uses category "category_widget" with an empty subcategory.
 */
package com.selmetec.youla.analitycs

import org.json.JSONObject
import javax.inject.Inject

class PopularCategoryFeedAnalytics @Inject constructor(analyticsHolder: AnalyticsHolder) : BaseAnalytics(analyticsHolder) {

    fun allClick() {
        queueYTrackerEvent(createYTrackerEvent("category_widget", "")
                .actionClick()
                .element("all_category_button"))
    }

    /**
     * Only this event carries values, holding the tapped category id.
     */
    fun categoryClick(categoryId: String) {
        queueYTrackerEvent(createYTrackerEvent("category_widget", "")
                .actionClick()
                .element("category_button")
                .values(JSONObject().put("category_id", categoryId)))
    }

    fun showCategoryWidget() {
        queueYTrackerEvent(createYTrackerEvent("category_widget", "")
                .actionShow()
                .element("main_block"))
    }
}
