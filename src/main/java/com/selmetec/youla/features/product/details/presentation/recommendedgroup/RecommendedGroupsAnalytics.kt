/*
 * Queues tracker events for the recommended-groups block of a product: a click on a group, a click
 * on subscribe, and a show event. The shown flag is kept per instance, so the show event is queued
 * at most once for each instance.
 */
package com.selmetec.youla.features.product.details.presentation.recommendedgroup

import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.analitycs.api.BaseAnalytics
import javax.inject.Inject

class RecommendedGroupsAnalytics @Inject constructor(
    analyticsHolder: AnalyticsTracker
) : BaseAnalytics(analyticsHolder) {

    private var recommendedShown = false

    fun clickOnGroup(productId: String, groupId: String) {
        queueYTrackerEvent("recommended_groups_youla", "group") {
            actionClick()
            element("button")
            productId(productId)
            values { put("recommended_group", groupId) }
        }
    }

    fun clickSubscribe(productId: String, groupId: String) {
        queueYTrackerEvent("recommended_groups_youla", "subscribe_from_youla") {
            actionClick()
            element("button")
            productId(productId)
            values { put("recommended_group", groupId) }
        }
    }

    fun showRecommendedGroups(productId: String, groupIds: List<String>) {
        // The flag is never reset, so later calls are ignored even when the product or group ids
        // differ.
        if(!recommendedShown) {
            recommendedShown = true
            queueYTrackerEvent("recommended_groups_youla", "subscribe_from_youla") {
                actionShow()
                element("screen")
                productId(productId)
                // This event sends the whole list of group ids, while the click events send a
                // single id.
                values { put("recommended_group", groupIds) }
            }
        }
    }
}
