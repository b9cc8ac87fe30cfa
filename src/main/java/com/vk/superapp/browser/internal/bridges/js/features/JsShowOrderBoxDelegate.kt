/*
 * Handles three bridge calls that open order and subscription boxes. Each handler parses the
 * page's JSON string, checks the fields it needs, and then asks the presenter's view to show the
 * matching box. Every handler first passes the bridge's isAlreadyRunning and onJsApiCalled gates,
 * and does nothing if either refuses. Failures go back through sendEventFailed: UNKNOWN_ERROR when
 * no app is available, and INVALID_PARAMS for null data, bad JSON, a missing required key or an
 * unsupported value. No success event is sent from this code.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import com.vk.superapp.base.js.bridge.data.OrderInfo
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import com.vk.superapp.core.errors.VkAppsErrors
import org.json.JSONException
import org.json.JSONObject

internal class JsShowOrderBoxDelegate(private val bridge: JsVkBrowserCoreBridge) {

    fun showGoodsOrderBox(data: String?) {
        if (!bridge.isAlreadyRunning(JsApiMethodType.SHOW_GOODS_ORDER_BOX) &&
            bridge.onJsApiCalled(JsApiMethodType.SHOW_GOODS_ORDER_BOX, data)
        ) {
            try {
                // A null payload is turned into an exception so that the catch below reports it as
                // INVALID_PARAMS, the same as malformed JSON.
                val json = JSONObject(data ?: throw NullPointerException())
                // getString throws when type is missing, which ends in INVALID_PARAMS. optString
                // instead yields an empty string, so {"type":"goods_order"} gives
                // OrderInfo("goods_order", "").
                val type = json.getString("type")
                val externalItemId = json.optString("external_item_id")
                // The app lookup runs before the type check, so with no presenter or no app the
                // page gets UNKNOWN_ERROR even if type is also invalid. The return here leaves the
                // whole function.
                val app = bridge.presenter?.optionalApp()
                    ?: return bridge.sendEventFailed(
                        JsApiMethodType.SHOW_GOODS_ORDER_BOX,
                        VkAppsErrors.Client.UNKNOWN_ERROR
                    )

                if (type != "goods_order" && type != "goods_subscription") {
                    return bridge.sendEventFailed(
                        JsApiMethodType.SHOW_GOODS_ORDER_BOX,
                        VkAppsErrors.Client.INVALID_PARAMS
                    )
                }
                // If the view is null, nothing is shown and no event is sent.
                bridge.presenter?.view
                    ?.showGoodsOrderBox(app, OrderInfo(type, externalItemId))
            } catch (e: Throwable) {
                bridge.sendEventFailed(
                    JsApiMethodType.SHOW_GOODS_ORDER_BOX,
                    VkAppsErrors.Client.INVALID_PARAMS
                )
            }
        }
    }

    fun showOrderBox(data: String?) {
        if (!bridge.isAlreadyRunning(JsApiMethodType.SHOW_ORDER_BOX) &&
            bridge.onJsApiCalled(JsApiMethodType.SHOW_ORDER_BOX, data)
        ) {
            try {
                val json = JSONObject(data ?: throw NullPointerException())
                // Same flow as showGoodsOrderBox, but the only accepted type is item, and item is
                // optional, defaulting to an empty string.
                val type = json.getString("type")
                val item = json.optString("item")
                val app = bridge.presenter?.optionalApp()
                    ?: return bridge.sendEventFailed(
                        JsApiMethodType.SHOW_ORDER_BOX,
                        VkAppsErrors.Client.UNKNOWN_ERROR
                    )

                if (type != "item") {
                    return bridge.sendEventFailed(
                        JsApiMethodType.SHOW_ORDER_BOX,
                        VkAppsErrors.Client.INVALID_PARAMS
                    )
                }
                bridge.presenter?.view?.showOrderBox(app, OrderInfo(type, item))
            } catch (e: Throwable) {
                bridge.sendEventFailed(
                    JsApiMethodType.SHOW_ORDER_BOX,
                    VkAppsErrors.Client.INVALID_PARAMS
                )
            }
        }
    }

    fun showSubscriptionBox(data: String?) {
        if (!bridge.isAlreadyRunning(JsApiMethodType.SHOW_SUBSCRIPTION_BOX) &&
            bridge.onJsApiCalled(JsApiMethodType.SHOW_SUBSCRIPTION_BOX, data)
        ) {
            try {
                val json = JSONObject(data ?: throw NullPointerException())
                val action = json.getString("action")
                val item = json.optString("item")
                // optInt yields 0 when subscription_id is absent or not a number; only the cancel
                // and resume branches use this value.
                val subscriptionId = json.optInt("subscription_id")
                val app = bridge.presenter?.optionalApp()
                    ?: return bridge.sendEventFailed(
                        JsApiMethodType.SHOW_SUBSCRIPTION_BOX,
                        VkAppsErrors.Client.UNKNOWN_ERROR
                    )

                // Any action other than create, cancel or resume is answered with INVALID_PARAMS.
                when (action) {
                    "create" -> {
                        // item is checked with has because optString above would otherwise pass an
                        // empty string for a missing key.
                        if (!json.has("item")) {
                            return bridge.sendEventFailed(
                                JsApiMethodType.SHOW_SUBSCRIPTION_BOX,
                                VkAppsErrors.Client.INVALID_PARAMS
                            )
                        }
                        bridge.presenter?.view?.showCreateSubscriptionBox(app, item)
                    }

                    "cancel" -> {
                        bridge.presenter?.view
                            ?.showCancelSubscriptionBox(app, subscriptionId)
                    }

                    "resume" -> {
                        bridge.presenter?.view
                            ?.showResumeSubscriptionBox(app, subscriptionId)
                    }

                    else -> return bridge.sendEventFailed(
                        JsApiMethodType.SHOW_SUBSCRIPTION_BOX,
                        VkAppsErrors.Client.INVALID_PARAMS
                    )
                }
            } catch (e: Throwable) {
                bridge.sendEventFailed(
                    JsApiMethodType.SHOW_SUBSCRIPTION_BOX,
                    VkAppsErrors.Client.INVALID_PARAMS
                )
            }
        }
    }
}
