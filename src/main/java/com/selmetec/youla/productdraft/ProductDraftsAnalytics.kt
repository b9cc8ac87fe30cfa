/*
 * Sends the tracker events for drafts: saving one, starting a new product instead, and continuing
 * the stored one, all tagged with the same create/draft pair and told apart by action and element.
 */
package com.selmetec.youla.productdraft

import com.selmetec.youla.analitycs.AnalyticsHolder
import com.selmetec.youla.analitycs.BaseAnalytics
import javax.inject.Inject

class ProductDraftsAnalytics @Inject constructor(
        analyticsHolder: AnalyticsHolder
) : BaseAnalytics(analyticsHolder) {

    fun draftSaved() {
        val event = createYTrackerEvent("create", "draft")
                .actionSave()
        queueYTrackerEvent(event)
    }

    fun onCreateNewClick() {
        val event = createYTrackerEvent("create", "draft")
                .actionClick()
                .element("new_product")
        queueYTrackerEvent(event)
    }

    fun onUseDraftClick() {
        val event = createYTrackerEvent("create", "draft")
                .actionClick()
                .element("continue_button")
        queueYTrackerEvent(event)
    }
}
