/*
 * Handles mini-app bridge calls for email, phone number, a signed hash, in-app purchases and
 * product info. Each incoming JSON payload becomes a UI command, an API request or a
 * purchases-bridge call, and the outcome goes back to the web side. Every public entry point first
 * asks bridge.onJsApiCalled whether to go on; when it returns false, this class sends no reply.
 * Results go back through sendEventSuccess or sendEventFailed, tagged with the same
 * JsApiMethodType as the request. The purchase and product-info calls also require the current
 * appId to appear in superappPurchasesBridge.getAvailableIds().
 */
package com.vk.superapp.browser.internal.bridges.js.features

import android.app.Activity
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.vk.core.extensions.getIntOrNull
import com.vk.external.miniapp.net.utils.parseStringList
import com.vk.superapp.api.dto.app.AppsSecretHash
import com.vk.superapp.bridges.SuperappPurchasesBridge
import com.vk.superapp.bridges.dto.MiniAppPaymentType
import com.vk.superapp.bridges.superappApi
import com.vk.superapp.bridges.superappPurchasesBridge
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import com.vk.superapp.browser.internal.commands.controller.VkUiCommand
import com.vk.superapp.browser.internal.delegates.VkUiBrowserPresenter
import com.vk.superapp.browser.internal.utils.disposeOnDestroyOf
import com.vk.superapp.core.errors.VkAppsErrors
import com.vk.superapp.core.utils.ThreadUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Keeps no state of its own beyond the bridge; the presenter is read through the bridge at each
 * step, so it can differ between the check and the later use.
 */
class JsClientDelegate(val bridge: JsVkBrowserCoreBridge) {
    
    fun delegateVKWebAppGetEmail(data: String?) {
        if (bridge.onJsApiCalled(JsApiMethodType.GET_EMAIL, data)) {
            // With no presenter, nothing is sent back; otherwise the command runs later on the UI
            // thread through ThreadUtils.runUiThread.
            bridge.presenter?.let { presenter ->
                ThreadUtils.runUiThread {
                    executeEmailCommand(presenter)
                }
            }
        }
    }

    fun delegateVKWebAppGetPhoneNumber(data: String?) {
        if (bridge.onJsApiCalled(JsApiMethodType.GET_PHONE_NUMBER, data)) {
            bridge.presenter?.let { presenter ->
                ThreadUtils.runUiThread {
                    executePhoneCommand(presenter)
                }
            }
        }
    }
    
    /**
     * The app id comes from the captured presenter, but the command controller is read again from
     * the bridge. If the bridge's presenter is null when this runs, the command is skipped.
     */
    private fun executeEmailCommand(presenter: VkUiBrowserPresenter) {
        bridge.presenter?.commandsController?.getCmd(VkUiCommand.EMAIL)?.execute(presenter.appId.toString())
    }

    private fun executePhoneCommand(presenter: VkUiBrowserPresenter) {
        bridge.presenter?.commandsController?.getCmd(VkUiCommand.PHONE)?.execute(presenter.appId.toString())
    }

    /**
     * Expects data such as {"payload":"abc"}; a missing payload yields an empty string rather than
     * an error.
     */
    fun delegateVKWebAppCreateHash(data: String?) {
        if (!bridge.onJsApiCalled(JsApiMethodType.CREATE_HASH, data)) {
            return
        }

        try {
            // Malformed JSON makes this throw JSONException, which is answered with INVALID_PARAMS
            // below.
            val jsonObject = JSONObject(data)
            val payload = jsonObject.optString("payload")

            val singleGetSecretHash = superappApi.app.sendGetSecretHash(
                bridge.presenter?.appId!!,
                payload
            )

            // A successful result goes to createHashSuccess and an error to createHashError; the
            // disposable is handed to disposeOnDestroyOf along with the presenter's view.
            singleGetSecretHash
                .subscribe(
                    { appsSecretHash -> createHashSuccess(appsSecretHash) },
                    { throwable -> createHashError(throwable) }
                )
                .disposeOnDestroyOf(bridge.presenter?.view)
        } catch (exception: JSONException) {
            bridge.sendEventFailed(
                JsApiMethodType.CREATE_HASH,
                VkAppsErrors.Client.INVALID_PARAMS,
            )
            return
        }
    }

    /**
     * Checks run in order: the app id allow-list, JSON parsing, Play services plus Google install
     * source, a non-empty product id, and then the purchase. Each failing step sends one failure
     * event and stops.
     */
    fun delegateVKWebAppMakeInAppPurchase(data: String) {
        if (bridge.onJsApiCalled(JsApiMethodType.IN_APP_PURCHASE, data)) {
            if (superappPurchasesBridge.getAvailableIds().contains(bridge.presenter?.appId).not()) {
                bridge.sendEventFailed(
                    JsApiMethodType.IN_APP_PURCHASE,
                    VkAppsErrors.Client.UNSUPPORTED_PLATFORM,
                )
                return
            }
            try {
                val jsonObject = JSONObject(data)
                // getString throws when merchant_product_id or purchase_type is missing; the broad
                // catch below turns that into INVALID_PARAMS.
                val merchantProductId = jsonObject.getString("merchant_product_id")
                val paymentType = MiniAppPaymentType.parsePaymentType(jsonObject.getString("purchase_type"))
                val purchaseProductId = jsonObject.getIntOrNull("purchase_product_id")

                // If no activity can be reached through the presenter's view, the call ends
                // without a reply.
                bridge.presenter?.view?.activity()?.let { activity ->
                    if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity) == ConnectionResult.SUCCESS
                            && superappPurchasesBridge.isInstalledFromGoogle()
                    ) {
                        // This check runs only after the platform checks, so an empty id on a
                        // device without Play services reports UNSUPPORTED_PLATFORM rather than
                        // INVALID_PARAMS.
                        if (merchantProductId.isNullOrEmpty()) {
                            bridge.sendEventFailed(
                                JsApiMethodType.IN_APP_PURCHASE,
                                VkAppsErrors.Client.INVALID_PARAMS,
                            )
                            return
                        }

                        startMiniAppPurchase(
                            merchantProductId,
                            paymentType,
                            activity,
                            purchaseProductId
                        )
                    } else {
                        // The extra flag is set when Play services are unavailable and also when
                        // the app was not installed from Google, so the web side cannot tell these
                        // two cases apart.
                        bridge.sendEventFailed(
                            JsApiMethodType.IN_APP_PURCHASE,
                            VkAppsErrors.Client.UNSUPPORTED_PLATFORM,
                            null,
                            "is_google_services_unavailable" to true
                        )
                    }
                }
            } catch (e: Exception) {
                // Catches any exception from parsing, including one from parsePaymentType, and
                // reports it as INVALID_PARAMS.
                bridge.sendEventFailed(
                    JsApiMethodType.IN_APP_PURCHASE,
                    VkAppsErrors.Client.INVALID_PARAMS,
                )
            }
        }
    }
    
    internal fun delegatePurchaseBundlesEvent(data: String?) {
        if (bridge.onJsApiCalled(JsApiMethodType.GET_PRODUCT_INFO, data)) {
            if (superappPurchasesBridge.getAvailableIds().contains(bridge.presenter?.appId).not()) {
                bridge.sendEventFailed(
                    JsApiMethodType.GET_PRODUCT_INFO,
                    VkAppsErrors.Client.UNSUPPORTED_PLATFORM,
                )
                return
            }
            try {
                // Null data becomes an empty string, which the JSONObject constructor rejects with
                // JSONException, so the caller gets INVALID_PARAMS.
                val jsonObject = JSONObject(data ?: "")
                // Blank ids are dropped; for example, item_ids ["a",""] becomes ["a"].
                val ids = jsonObject.optJSONArray("item_ids").parseStringList()
                    ?.filter { it.isNotEmpty() }
                val subsIds = jsonObject.optJSONArray("subs_ids").parseStringList()
                    ?.filter { it.isNotEmpty() }

                // The call fails only if both lists are null or empty after filtering; one
                // non-empty list is enough.
                if (ids.isNullOrEmpty() && subsIds.isNullOrEmpty()) {
                    bridge.sendEventFailed(
                        JsApiMethodType.GET_PRODUCT_INFO,
                        VkAppsErrors.Client.INVALID_PARAMS,
                        "Both item_ids and subs_ids are empty"
                    )
                    return
                }
                // The reply is not sent here but from productInfoReceived when the bridge calls
                // back.
                superappPurchasesBridge
                    .getGooglePlayPrices(ids, subsIds, ::productInfoReceived)
            } catch (e: JSONException) {
                bridge.sendEventFailed(
                    JsApiMethodType.GET_PRODUCT_INFO,
                    VkAppsErrors.Client.INVALID_PARAMS,
                    "JSONException"
                )
            }
        }
    }
    
    private fun startMiniAppPurchase(
        itemId: String,
        paymentType: MiniAppPaymentType,
        activity: Activity,
        purchaseProductId: Int?,
    ) {
        // Each PurchaseResult maps to exactly one bridge event; the Rx error path is reported as
        // INVALID_PARAMS.
        superappPurchasesBridge.makeMiniAppPurchase(itemId, paymentType, activity, purchaseProductId)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe({ purchaseData ->
                when (purchaseData.result) {
                    SuperappPurchasesBridge.PurchaseResult.SUCCESS -> {
                        bridge.sendEventSuccess(
                            JsApiMethodType.IN_APP_PURCHASE, JSONObject().apply {
                                put("result", true)
                                // order_id is added only when orderId is non-null, and then as a
                                // Long.
                                purchaseData.orderId?.toLong()?.let { put("order_id", it) }
                            }
                        )
                    }
                    SuperappPurchasesBridge.PurchaseResult.CANCEL -> {
                        bridge.sendEventFailed(JsApiMethodType.IN_APP_PURCHASE, VkAppsErrors.Client.USER_DENIED)
                    }

                    // An unavailable item is reported as INVALID_PARAMS, with item_unavailable set
                    // so it can be told apart from bad input.
                    SuperappPurchasesBridge.PurchaseResult.UNAVAILABLE -> {
                        bridge.sendEventFailed(
                            JsApiMethodType.IN_APP_PURCHASE,
                            VkAppsErrors.Client.INVALID_PARAMS,
                            null,
                            "item_unavailable" to true
                        )
                    }

                    SuperappPurchasesBridge.PurchaseResult.CONNECTION_LOST -> {
                        bridge.sendEventFailed(JsApiMethodType.IN_APP_PURCHASE, VkAppsErrors.Client.CONNECTION_LOST)
                    }
                    else -> {
                        // Any PurchaseResult not handled above becomes UNKNOWN_ERROR.
                        bridge.sendEventFailed(JsApiMethodType.IN_APP_PURCHASE, VkAppsErrors.Client.UNKNOWN_ERROR)
                    }
                }
            }, {
                bridge.sendEventFailed(
                    JsApiMethodType.IN_APP_PURCHASE,
                    VkAppsErrors.Client.INVALID_PARAMS
                )
            })
    }

    /**
     * Splits products by isSubscription. For example, one in-app item and one subscription give
     * one entry in "items" and one in "subs". An empty list is a failure.
     */
    private fun productInfoReceived(info: List<SuperappPurchasesBridge.ProductInfo>) {
        if (info.isEmpty()) {
            bridge.sendEventFailed(
                JsApiMethodType.GET_PRODUCT_INFO,
                VkAppsErrors.Client.UNKNOWN_ERROR,
                "List is empty",
            )
        } else {
            val items = JSONArray()
            val subs = JSONArray()
            info.forEach {
                val item = JSONObject().apply {
                    put("id", it.merchantProductId)
                    put("price", it.productPrice)
                    put("title", it.title)
                    put("purchase_type", if (it.isSubscription) "mini_app_subs" else "mini_app_inapp")
                    // If subscriptionPeriod is null, org.json's put removes the key, so "period"
                    // is then absent.
                    put("period", it.subscriptionPeriod)
                }
                if (it.isSubscription) subs.put(item) else items.put(item)
            }
            val response = JSONObject().apply {
                // Only the first product's currency is reported, so every product is treated as
                // sharing it.
                put("currency", info.first().currency)
                put("items", items)
                put("subs", subs)
            }
            bridge.sendEventSuccess(JsApiMethodType.GET_PRODUCT_INFO, response)
        }
    }

    /**
     * "sign" and "ts" are always present; "payload" and "edu_sign" are added only when non-empty.
     */
    private fun createHashSuccess(hash: AppsSecretHash) {
        val responseJson = JSONObject()
            .put("sign", hash.hash)
            .put("ts", hash.timestamp)
        if (!hash.payload.isNullOrEmpty()) {
            responseJson.put("payload", hash.payload)
        }
        if (!hash.eduSign.isNullOrEmpty()) {
            responseJson.put("edu_sign", hash.eduSign)
        }
        bridge.sendEventSuccess(JsApiMethodType.CREATE_HASH, responseJson)
    }
    
    private fun createHashError(throwable: Throwable) {
        // IllegalArgumentException maps to INVALID_PARAMS; any other throwable is passed as-is for
        // sendEventFailed to classify.
        if (throwable is IllegalArgumentException) {
            bridge.sendEventFailed(
                JsApiMethodType.CREATE_HASH,
                VkAppsErrors.Client.INVALID_PARAMS,
            )
            
        } else {
            bridge.sendEventFailed(JsApiMethodType.CREATE_HASH, throwable)
        }
    }
}
