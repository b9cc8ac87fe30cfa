/*
 * Queues tracker events for the draft flow: one when a draft is saved, and one for each button of
 * the open-draft popup. Every event is built with the "create" and "draft" arguments. They differ
 * only in the action and, for the clicks, in the element name.
 */
package com.selmetec.youla.features.product.productdraft

import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.analitycs.api.BaseAnalytics
import javax.inject.Inject

class ProductDraftsAnalytics @Inject constructor(
    analyticsHolder: AnalyticsTracker
) : BaseAnalytics(analyticsHolder) {

    fun draftSaved() {
        queueYTrackerEvent(
            createYTrackerEvent("create", "draft")
                .actionSave()
        )
    }

    fun onUseDraftClick() {
        queueYTrackerEvent(
            createYTrackerEvent("create", "draft")
                .actionClick()
                .element("continue_button")
        )
    }

    fun onCreateNewClick() {
        queueYTrackerEvent(
            createYTrackerEvent("create", "draft")
                .actionClick()
                .element("new_product")
        )
    }
}
