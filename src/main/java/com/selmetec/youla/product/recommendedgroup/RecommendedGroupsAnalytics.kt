/*
 * Queues tracker events under the shared yTrackerSection for recommended groups: one show event,
 * then click events for a group or its subscribe button. Each event carries the product id and the
 * group value or values under "recommended_group".
 */
package com.selmetec.youla.product.recommendedgroup

import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.analitycs.api.BaseAnalytics
import javax.inject.Inject

class RecommendedGroupsAnalytics @Inject constructor(
    analyticsHolder: AnalyticsTracker
) : BaseAnalytics(analyticsHolder) {

    /**
     * Lives as long as this instance, and nothing in this class resets it, so later show calls are
     * ignored.
     */
    private var groupsShown = false

    fun showRecommendedGroups(id: String, groups: List<String>) {
        if (!groupsShown) {
            // Set before queueing, so only the first call's group list is recorded, even if later
            // calls pass different groups.
            groupsShown = true
            queueYTrackerEvent(
                yTrackerSection,
                "subscribe_from_youla",
            ) {
                actionShow()
                element("screen")
                productId(id)
                values {
                    put(
                        "recommended_group",
                        groups
                    )
                }
            }
        }
    }

    /**
     * Unlike the show event, this is queued on every call, so repeated clicks each produce an
     * event.
     */
    fun clickOnGroup(id: String, group : String) {
        queueYTrackerEvent(
            yTrackerSection,
            "group",
        ) {
            actionClick()
            element("button")
            productId(id)
            values {
                put(
                    "recommended_group",
                    group
                )
            }
        }
    }

    /**
     * Uses the same event name as the show event, so the two are told apart only by actionClick
     * and element "button".
     */
    fun clickSubscribe(id: String, group: String) {
        queueYTrackerEvent(
            yTrackerSection,
            "subscribe_from_youla",
        ) {
            actionClick()
            element("button")
            productId(id)
            values {
                put(
                    "recommended_group",
                    group
                )
            }
        }
    }
}
