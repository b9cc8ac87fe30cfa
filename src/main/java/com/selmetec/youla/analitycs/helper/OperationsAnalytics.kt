/*
 * Sends the profile operations screen-show and receipt-show events through YTracker. Two mappers
 * turn the source screen and the payments tab into payload strings. "screen_type" is added only
 * when a tab maps to a value.
 */
package com.selmetec.youla.analitycs.helper

import com.selmetec.youla.ProfilePaymentsTab
import com.selmetec.youla.analitycs.JsonBuilder
import com.selmetec.youla.analitycs.YTracker
import com.selmetec.youla.analitycs.event.EVENT_TYPE
import com.selmetec.youla.models.analytics.SourceScreen

class OperationsAnalytics(
    private val yTracker: YTracker
) {

    private val SOURCE_DEEPLINK = "deeplink"
    private val SOURCE_WEBVIEW = "webview"

    private val TYPE_ALL = "all"
    private val TYPE_FINANCE = "finance"
    private val TYPE_BONUSES = "bonuses"

    fun showOperations(source: SourceScreen, tab: ProfilePaymentsTab) {
        val builder = JsonBuilder()
        builder.append("source_screen", getSource(source))
        // The tab here is non-null, so "screen_type" is always present in this event.
        builder.appendIfNonNull("screen_type", getScreenType(tab))
        yTracker.queueEvent(EVENT_TYPE.PROFILE_OPERATIONS_SHOW, builder.build())
    }

    fun showReceipt(fiscalUrl: String, tab: ProfilePaymentsTab?) {
        val builder = JsonBuilder()
        builder.append("receipt_url", fiscalUrl)
        // A null tab maps to null, and appendIfNonNull then leaves "screen_type" out of the
        // receipt event.
        builder.appendIfNonNull("screen_type", getScreenType(tab))
        yTracker.queueEvent(EVENT_TYPE.PROFILE_OPERATIONS_RECEIPT_SHOW, builder.build())
    }

    private fun getSource(source: SourceScreen) =
        when (source) {
            SourceScreen.DEEPLINK -> SOURCE_DEEPLINK
            SourceScreen.WEBVIEW_POST -> SOURCE_WEBVIEW
            else -> source.label
        }

    /**
     * Because the when is an expression over the enum plus null, adding a new ProfilePaymentsTab
     * constant fails to compile until it gets a branch here. For example, ROUBLES is sent as
     * "finance".
     */
    private fun getScreenType(tab: ProfilePaymentsTab?): String? {
        return when (tab) {
            ProfilePaymentsTab.ALL -> TYPE_ALL
            ProfilePaymentsTab.ROUBLES -> TYPE_FINANCE
            ProfilePaymentsTab.BONUSES -> TYPE_BONUSES
            null -> null
        }
    }
}
