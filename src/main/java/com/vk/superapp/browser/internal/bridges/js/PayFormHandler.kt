/*
 * Handles a web page's request to open a pay form. handle asks the core bridge whether the
 * OPEN_PAY_FORM call may go ahead and, if it may, moves to the UI thread. There, openPayForm
 * checks the JSON and passes it to the UI router. Each rejection goes back to the page as a failed
 * OPEN_PAY_FORM event carrying an error code.
 */
package com.vk.superapp.browser.internal.bridges.js

import com.vk.superapp.bridges.superappUiRouter
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.bridges.js.features.JsVkPayCheckoutDelegate
import com.vk.superapp.core.errors.VkAppsErrors
import com.vk.superapp.core.utils.ThreadUtils
import org.json.JSONException
import org.json.JSONObject

internal class PayFormHandler(
    private val jsVkBrowserCoreBridge: JsVkBrowserCoreBridge,
    vkpayCheckoutDelegate: JsVkPayCheckoutDelegate,
) {
    fun handle(data: String?) {
        // onJsApiCalled gates the call; when it returns false nothing more happens here.
        if (jsVkBrowserCoreBridge.onJsApiCalled(JsApiMethodType.OPEN_PAY_FORM, data)) {
            ThreadUtils.runUiThread {
                openPayForm(data)
            }
        }
    }

    private fun openPayForm(data: String?) {
        // A missing presenter or app counts as not disabled, so the request goes on to validation.
        val isVkPayDisabled = jsVkBrowserCoreBridge.presenter?.optionalApp()?.vkPayDisabled ?: false
        if (isVkPayDisabled) {
            jsVkBrowserCoreBridge.sendEventFailed(
                JsApiMethodType.OPEN_PAY_FORM,
                VkAppsErrors.Client.ACCESS_DENIED.toJSON()
            )
        } else {
            try {
                val jsTransactionData = JSONObject(data)
                // All three keys must be present; for example {"app_id":1,"action":"pay"} lacks
                // params and fails with MISSING_PARAMS.
                if (!jsTransactionData.has("app_id") ||
                    !jsTransactionData.has("action") ||
                    !jsTransactionData.has("params")
                ) {
                    jsVkBrowserCoreBridge.sendEventFailed(JsApiMethodType.OPEN_PAY_FORM, VkAppsErrors.Client.MISSING_PARAMS)
                } else {
                    jsVkBrowserCoreBridge.presenter?.let { presenter ->
                        val appId: String? = jsTransactionData.optString("app_id")
                        val action: String? = jsTransactionData.optString("action")
                        // The presenter builds the params string from the whole parsed object, not
                        // just the params field.
                        val componentParams: String = presenter.processParamsFromJson(jsTransactionData)
                        superappUiRouter.openVkPay(appId!!, action!!, componentParams)
                    }
                }
            } catch (e: JSONException) {
                // Data that does not parse as a JSON object ends here as INVALID_PARAMS.
                jsVkBrowserCoreBridge.sendEventFailed(JsApiMethodType.OPEN_PAY_FORM, VkAppsErrors.Client.INVALID_PARAMS)
            }
        }
    }
}
