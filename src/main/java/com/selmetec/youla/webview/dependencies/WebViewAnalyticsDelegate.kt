/*
 * Declares analytics hooks for a web view screen: opening from a Bundle or from a URL, post
 * messages as WebAction or raw JSON, and close and promo press events.
 */
package com.selmetec.youla.webview.dependencies

import android.os.Bundle
import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.webview.action.WebAction
import org.json.JSONObject

interface WebViewAnalyticsDelegate {
    fun open(bundle: Bundle?)
    fun open(url: String, orderStatus: Int?, sourceScreen: Source.Screen)
    fun handlePostMessage(webAction: WebAction)
    fun closeWebViewToPayment()
    fun handlePostMessage(jsonObject: JSONObject)
    fun sendCloseWebViewToProfile()
    fun sendPressPromoClick()
    fun pressPromoClickBuyPromoteScreen()
}
