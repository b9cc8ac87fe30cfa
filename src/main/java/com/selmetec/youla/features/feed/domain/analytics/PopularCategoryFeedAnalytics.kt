/*
 * Queues popular-category widget events, each built on the category_widget screen. Clicks on the
 * all-categories, category and ad buttons use actionClick, and widget or ad-item appearance uses
 * actionShow. Category clicks add category_id, and ad click and show add ad_company, to a
 * JSONObject passed through values().
 */
package com.selmetec.youla.features.feed.domain.analytics

import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.analitycs.api.BaseAnalytics
import javax.inject.Inject
import org.json.JSONObject

class PopularCategoryFeedAnalytics @Inject constructor(analyticsTracker: AnalyticsTracker) : BaseAnalytics(analyticsTracker) {

    fun allClick() {
        val screenName = createYTrackerEvent(CATEGORY_WIDGET_SCREEN, "")
        val element = screenName.actionClick().element(ALL_CATEGORY_BUTTON)
        queueYTrackerEvent(element)
    }

    fun categoryClick(categoryId: String) {
        val screenName = createYTrackerEvent(CATEGORY_WIDGET_SCREEN, "")
        val element = screenName.actionClick().element(CATEGORY_BUTTON)
        val params = JSONObject()
        params.put("category_id", categoryId)
        queueYTrackerEvent(element.values(params))
    }

    fun categoryAdClick(adCompany: String) {
        val screenName = createYTrackerEvent(CATEGORY_WIDGET_SCREEN, "")
        val element = screenName.actionClick().element(CATEGORY_AD_BUTTON)
        val params = JSONObject()
        params.put("ad_company", adCompany)
        queueYTrackerEvent(element.values(params))
    }

    /**
     * Block-level show with no params; showCategoryAdItemWidget reports the ad button element
     * instead, keyed by ad_company.
     */
    fun showCategoryWidget() {
        val screenName = createYTrackerEvent(CATEGORY_WIDGET_SCREEN, "")
        val element = screenName.actionShow().element(CATEGORY_WIDGET_BLOCK)
        queueYTrackerEvent(element)
    }

    fun showCategoryAdItemWidget(adCompany: String) {
        val screenName = createYTrackerEvent(CATEGORY_WIDGET_SCREEN, "")
        val element = screenName.actionShow().element(CATEGORY_AD_BUTTON)
        val params = JSONObject()
        params.put("ad_company", adCompany)
        queueYTrackerEvent(element.values(params))
    }
}
