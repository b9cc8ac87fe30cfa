/*
 * Implements the web view analytics delegate by routing each call to one of three collaborators.
 * Page opens and raw JSON post messages go to WebViewAnalyticsProxy, info-block and buy-promote
 * events go to analytics objects behind dagger.Lazy, and backend analytics actions are queued
 * through the helper inherited from BaseAnalytics. Because of dagger.Lazy, InfoBlockAnalytics and
 * BuyPromoteAnalytics are obtained only when the first call that needs them runs. No state is kept
 * beyond the injected references.
 */
package com.selmetec.youla.features.webview

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.analitycs.api.BaseAnalytics
import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.analytics.BuyPromoteAnalytics
import com.selmetec.youla.features.own_profile.domain.InfoBlockAnalytics
import com.selmetec.youla.webview.action.WebAction
import com.selmetec.youla.webview.dependencies.WebViewAnalyticsDelegate
import org.json.JSONObject
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class WebViewAnalyticsDelegateImpl @Inject constructor(
    analyticsTracker: AnalyticsTracker,
    private val infoBlockAnalytics: dagger.Lazy<InfoBlockAnalytics>,
    private val buyPromoteAnalytics: dagger.Lazy<BuyPromoteAnalytics>,
    private val webViewAnalyticsProxy: WebViewAnalyticsProxy
) : BaseAnalytics(analyticsTracker), WebViewAnalyticsDelegate {

    override fun open(url: String, orderStatus: Int?, sourceScreen: Source.Screen) {
        webViewAnalyticsProxy.open(url, orderStatus, sourceScreen)
    }

    override fun open(bundle: Bundle?) =
        webViewAnalyticsProxy.open(bundle)

    /**
     * Passes the action's params unchanged to queueProxyYTrackerEvent, which is inherited from
     * BaseAnalytics.
     */
    private fun sendBackendAnalytics(params: JSONObject) = queueProxyYTrackerEvent(params)

    override fun handlePostMessage(webAction: WebAction) {
        val category = webAction.category
        val name = webAction.action

        when {
            // Only an action named "analytics" in category "backend" is forwarded. Every other
            // name and category pair falls through the when and is dropped without any report.
            name == "analytics" && category == "backend" -> {
                sendBackendAnalytics(webAction.params)
            }
        }
    }

    override fun handlePostMessage(jsonObject: JSONObject) {
        webViewAnalyticsProxy.onPostMessage(jsonObject)
    }

    // Info Block Analytics
    override fun sendPressPromoClick() {
        infoBlockAnalytics.get().sendPressPromoClick()
    }

    override fun sendCloseWebViewToProfile() {
        infoBlockAnalytics.get().sendCloseWebViewToProfile()
    }

    // Buy Promote Analytics
    override fun pressPromoClickBuyPromoteScreen() {
        // The buy-promote screen event is always sent with null as its single argument.
        buyPromoteAnalytics.get().pressPromoClickBuyPromoteScreen(null)
    }

    override fun closeWebViewToPayment() {
        buyPromoteAnalytics.get().closeWebviewToPayment()
    }
}
