/*
 * Reports payments-operations screen views and receipt opens as events queued on the injected
 * tracker. Each public method builds a JSON params object with JsonBuilder, passing the source
 * screen and tab through the private mappers, then queues one event type with it. The screen_type
 * key goes through appendIfNonNull, so its presence depends on whether the tab maps to a string.
 */
package com.selmetec.youla.features.profile_payments.domain

import com.selmetec.youla.analitycs.api.YTracker
import com.selmetec.youla.analitycs.api.contract.AnalyticsContract
import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.analitycs.api.utils.JsonBuilder
import com.selmetec.youla.features.profile_payments.presentation.ProfilePaymentsTab
import javax.inject.Inject

class OperationsAnalytics @Inject constructor(
    private val tracker: YTracker
) {
    private val allTabType = "all"
    private val financeTabType = "finance"
    private val bonusesTabType = "bonuses"

    private val deeplinkLabel = "deeplink"
    private val webviewLabel = "webview"

    /**
     * ROUBLES is reported as "finance". A null tab maps to null, which is the value
     * appendIfNonNull receives for screen_type.
     */
    private fun mapTabToScreenType(tab: ProfilePaymentsTab?): String? =
        when (tab) {
            null -> null
            ProfilePaymentsTab.ALL -> allTabType
            ProfilePaymentsTab.ROUBLES -> financeTabType
            ProfilePaymentsTab.BONUSES -> bonusesTabType
        }

    /**
     * Only DEEPLINK and WEBVIEW_POST get fixed labels here; every other source sends its own label
     * property.
     */
    private fun mapSourceToLabel(source: SourceScreen): String =
        when (source) {
            SourceScreen.DEEPLINK -> deeplinkLabel
            SourceScreen.WEBVIEW_POST -> webviewLabel
            else -> source.label
        }

    /**
     * The tab is non-null here, so mapTabToScreenType always returns one of the three strings for
     * screen_type.
     */
    fun showOperations(source: SourceScreen, tab: ProfilePaymentsTab) {
        val params = JsonBuilder()
            .append("source_screen", mapSourceToLabel(source))
            .appendIfNonNull("screen_type", mapTabToScreenType(tab))
            .build()

        tracker.queueYTrackerEvent(
            AnalyticsContract.EventType.PROFILE_OPERATIONS_SHOW,
            params
        )
    }

    /**
     * The tab may be null here, for example when a receipt is opened without a tab.
     * mapTabToScreenType then passes null to appendIfNonNull.
     */
    fun showReceipt(fiscalUrl: String, tab: ProfilePaymentsTab?) {
        val params = JsonBuilder()
            .append("receipt_url", fiscalUrl)
            .appendIfNonNull("screen_type", mapTabToScreenType(tab))
            .build()

        tracker.queueYTrackerEvent(
            AnalyticsContract.EventType.PROFILE_OPERATIONS_RECEIPT_SHOW,
            params
        )
    }
}
