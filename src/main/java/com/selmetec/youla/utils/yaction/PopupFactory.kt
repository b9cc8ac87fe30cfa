/*
 * Builds popup actions from URIs, push messages, route JSON and webview post bodies. Each entry
 * point reads a popup id. For id 1 it asks the builder for a cashback banner action, passing a
 * product id and a source screen that records where the request came from. Any other id, or a
 * failed check, falls back to a default action. The validator guards the URI and push paths, while
 * the JSON paths rely on parser defaults instead.
 */
package com.selmetec.youla.utils.yaction

import android.net.Uri
import com.selmetec.youla.actions.YAction
import com.selmetec.youla.actions.YActionBuilder
import com.selmetec.youla.models.YPush
import com.selmetec.youla.models.analytics.SourceScreen
import org.json.JSONObject

class PopupFactory(private val parser: YActionJSONParser) : YActionFactory {
    private val popupPushValidator = PopupPushValidator()
    /**
     * This builder is kept across calls and reused for every cashback banner, whereas
     * defaultAction creates a fresh builder each time.
     */
    private val yActionBuilder = YActionBuilder()

    override fun getActionByUri(uri: Uri): YAction {
        return if (!popupPushValidator.isValid(uri)) {
            defaultAction()
        } else when (Integer.parseInt(uri.getQueryParameter("popup") ?: throw NullPointerException())) {
            1 -> {
                yActionBuilder.cashbackBannerAction(SourceScreen.WEBVIEW, uri.getQueryParameter("product_id"))
                yActionBuilder.build()
            }
            else -> defaultAction()
        }
    }

    override fun getActionByPush(yPush: YPush): YAction = parseAction(yPush)

    override fun getActionByRouteJson(type: Int, params: JSONObject, referrerCode: Int): YAction {
        val popupId = parser.getPopupId(params)
        val productId = parser.getProductId(params)
        return when (popupId) {
            1 -> {
                // Referrer code 20 marks the banner as opened from a webview, and any other code
                // records a deep link.
                val sourceScreen = if (referrerCode == 20) SourceScreen.WEBVIEW else SourceScreen.DEEPLINK
                yActionBuilder.cashbackBannerAction(sourceScreen, productId)
                yActionBuilder.build()
            }
            else -> defaultAction()
        }
    }

    override fun getActionByPostWebview(type: Int, jsonObject: JSONObject, url: String): YAction {
        if (!jsonObject.has("params")) {
            return this.defaultAction()
        }
        val params = jsonObject.getJSONObject("params")
        if (!params.has("popup")) {
            return this.defaultAction()
        }
        // getInt throws a JSONException when popup is present but cannot be converted to an
        // integer.
        return when (params.getInt("popup")) {
            1 -> {
                // A missing product_id yields an empty string, not null.
                val productId = params.optString("product_id", "")
                yActionBuilder.cashbackBannerAction(SourceScreen.WEBVIEW_POST, productId)
                yActionBuilder.build()
            }
            else -> defaultAction()
        }
    }

    override fun getParam(type: Int, id: Int, jsonObject: JSONObject): Array<String> {
        return when(id) {
            // Only popup 1 has a parameter, the product id, and unknown ids give an empty array.
            1 -> arrayOf(parser.getProductId(jsonObject))
            else -> emptyArray()
        }
    }

    private fun parseAction(yPush: YPush): YAction {
        return if (!popupPushValidator.isValid(yPush)) {
            defaultAction()
        } else when (yPush.getPopupId()) {
            1 -> {
                val productId = yPush.getProductId()
                yActionBuilder.cashbackBannerAction(SourceScreen.PUSH, productId)
                yActionBuilder.build()
            }
            else -> defaultAction()
        }
    }

    private fun defaultAction(): YAction {
        val yActionBuilder = YActionBuilder()
        yActionBuilder.defaultAction()
        return yActionBuilder.build()
    }
}
