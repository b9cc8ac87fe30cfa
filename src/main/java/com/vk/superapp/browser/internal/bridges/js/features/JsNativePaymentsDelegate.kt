package com.vk.superapp.browser.internal.bridges.js.features

import com.vk.superapp.bridges.getSuperappGooglePayTransactionsBridge
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import org.json.JSONObject

/**
 * Delegate class for handling JS messages related to native payments,
 * such as checking if Google Pay is available.
 *
 * @param bridge The [JsVkBrowserCoreBridge] instance.
 */
class JsNativePaymentsDelegate(
    private val bridge: JsVkBrowserCoreBridge
) {
    /**
     * Handles the WebBridge js-message to check if native payments (i.e., Google Pay) is enabled.
     *
     * @param data The JSON string containing the request data.
     */
    fun delegateVKWebAppIsNativePaymentEnabled(data: String?) {
        if (!bridge.onJsApiCalled(
                JsApiMethodType.IS_NATIVE_PAYMENT_ENABLED,
                data
            )
        ) return
        // Without a context the payments client cannot be created, so the call fails with no error
        // detail.
        val context = bridge.context
        if (context == null) {
            bridge.sendEventFailed(JsApiMethodType.IS_NATIVE_PAYMENT_ENABLED)
            return
        }
        // The client is initialised on every call, before the readiness check that depends on it.
        getSuperappGooglePayTransactionsBridge().initPaymentsClient(
            context,
            true
        )
        // The check runs on the io scheduler and its result is handled on the main thread, so
        // bridge events are sent from there.
        getSuperappGooglePayTransactionsBridge().isReadyToPayViaGoogle()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onReadyToPayResult, ::onReadyToPayError)
    }

    /**
     * Handles the result of checking if Google Pay is available.
     *
     * @param result Boolean indicating whether Google Pay is enabled or not.
     */
    private fun onReadyToPayResult(result: Boolean) {
        val payload = JSONObject()
        // The success payload always carries a boolean "result"; false means the check completed
        // but payment is unavailable.
        payload.put("result", result)
        bridge.sendEventSuccess(
            JsApiMethodType.IS_NATIVE_PAYMENT_ENABLED,
            payload
        )
    }

    /**
     * Handles an error that occurred while checking if Google Pay is available.
     *
     * @param throwable The [Throwable] containing the error information.
     */
    private fun onReadyToPayError(throwable: Throwable) {
        // An error from the readiness check is reported as a failure, never as a false result.
        bridge.sendEventFailed(
            JsApiMethodType.IS_NATIVE_PAYMENT_ENABLED,
            throwable
        )
    }
}
