/*
 * Forwards web page post messages with action "analytics" and category "backend" to analytics as a
 * proxy tracker event, and ignores every other message.
 */
package com.selmetec.youla.network

import com.selmetec.youla.analitycs.BaseAnalytics
import com.selmetec.youla.models.action.WebAction

import javax.inject.Inject

import org.json.JSONObject

class WebViewAnalyticsDelegate @Inject constructor(
    private val baseAnalytics: BaseAnalytics
) {

    fun handlePostMessage(webAction: WebAction) {
        when (webAction.action) {
            "analytics" -> {
                when (webAction.category) {
                    "backend" -> sendBE(webAction.params)
                }
            }
        }
    }

    private fun sendBE(params: JSONObject) {
        // The params JSON is queued as received, without inspection.
        baseAnalytics.queueProxyYTrackerEvent(params)
    }
}
