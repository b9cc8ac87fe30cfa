/*
 * Exposes JavaScript-callable methods to an auth web page and answers each one with an event
 * through the BaseAuthBridge helpers. Login and close outcomes go to the presenter on the main
 * thread. Each handler first calls onJsApiCalled so that its reply carries the page's request_id.
 * A token request builds a signed OAuth authorize URI, runs the request on an IO thread and sends
 * the access token or an error back to the page. The subscription is handed to the presenter for
 * disposal.
 */
package com.vk.auth.vkui.base

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.util.TypedValue
import android.webkit.JavascriptInterface
import android.widget.Toast
import com.vk.api.sdk.utils.VKUtils
import com.vk.auth.api.VKWebAuthException
import com.vk.auth.api.commands.WebAuthApiCommand
import com.vk.auth.api.models.WebAuthAnswer
import com.vk.auth.client.R
import com.vk.auth.utils.AuthUtils
import com.vk.auth.vkui.BaseAuthVkUiPresenter
import com.vk.superapp.api.core.SuperappApiCore
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.json.JSONException
import org.json.JSONObject

/**
 * Shared scratch value that every isThemeLight call fills and then reads.
 */
private val TYPED_VALUE = TypedValue()

open class BaseAuthVkUiBridge(
        private val accessToken: String?,
        private val secret: String?,
        private val startTime: Long,
        protected val authVkUiPresenter: BaseAuthVkUiPresenter
) : BaseAuthBridge() {

    @JavascriptInterface
    fun VKWebAppInit(data: String) {
        onJsApiCalled("VKWebAppInit", data)
        // The presenter is notified on the main thread. The config and result events are posted to
        // the WebView in that order, so the page gets VKWebAppUpdateConfig before
        // VKWebAppInitResult.
        AuthUtils.runOnMainThread(Runnable {
            authVkUiPresenter.onVkWebAppInit()
        })
        webView?.let { view ->
            view.post(Runnable {
                logAppOpened(view.context)
                val jsonObject = JSONObject().put("result", true)
                sendEventForJsMethod("VKWebAppInit", "VKWebAppInitResult", jsonObject)
            })
        }
    }

    @JavascriptInterface
    fun VKWebAppGetAuthToken(data: String) {
        onJsApiCalled("VKWebAppGetAuthToken", data)
        // The URI is built on the main thread because it reads the WebView's URL. The network call
        // runs on the IO scheduler, and the consumers run back on the main thread.
        val disposable = Observable.fromCallable { createOAuthUri(data) }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(Schedulers.io())
            .map { WebAuthApiCommand(it.toString()).execute(SuperappApiCore.apiManager) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(oauthSuccessConsumer, oauthErrorConsumer)
        // Registered so the presenter can dispose of the pending request along with its other
        // disposables.
        authVkUiPresenter.provideOnDestroyDisposables().add(disposable)
    }

    @JavascriptInterface
    fun VKWebAppGetClientVersion(data: String?) {
        onJsApiCalled("VKWebAppGetClientVersion", data)
        val jsonVersion = JSONObject()
                .put("platform", "android")
                .put("version", "")
        sendEventForJsMethod("VKWebAppGetClientVersion", "VKWebAppGetClientVersionResult", jsonVersion)
    }

    @JavascriptInterface
    fun VKWebAppAuthByExchangeToken(data: String) {
        onJsApiCalled("VKWebAppAuthByExchangeToken", data)
        val jsonObject = JSONObject(data)
        val token = jsonObject.optString("exchange_token")
        // A missing or blank exchange token is dropped with no reply to the page.
        if (token.isNullOrBlank()) return
        authVkUiPresenter.onExchangeLogin(token)
    }

    @JavascriptInterface
    open fun VKWebAppClose(data: String) {
        onJsApiCalled("VKWebAppClose", data)
        try {
            val jsonObject = JSONObject(data)

            val text = jsonObject.optString("text")
            if (!text.isNullOrEmpty()) {
                val context = context
                if (context != null) AuthUtils.runOnMainThread(Runnable { Toast.makeText(context, text, Toast.LENGTH_LONG).show() })
            }

            // Only "success" maps to RESULT_OK. "error", a missing status and any other value all
            // close as cancelled.
            val result = when (jsonObject.optString("status")) {
                "success" -> Activity.RESULT_OK
                "error" -> Activity.RESULT_CANCELED
                else -> Activity.RESULT_CANCELED
            }

            AuthUtils.runOnMainThread(Runnable { authVkUiPresenter.onFinishWithResult(result, null) })
        } catch (t: JSONException) {
            sendEventForJsMethod("VKWebAppClose", "VKWebAppCloseFailed",
                    ClientErrors.INVALID_PARAMS.toJSON(getRequestId(data)))
        }
    }

    // Sends the page the theme scheme and appearance, the host package name, the app id and the
    // start time passed to the constructor.
    fun logAppOpened(themedContext: Context) {
        val isLight = themedContext.isThemeLight()
        val jsonData = JSONObject()
        jsonData.put("scheme", getScheme(isLight))
        jsonData.put("app", themedContext.packageName)
        jsonData.put("version", "")
        jsonData.put("app_id", SuperappApiCore.apiAppId)
        jsonData.put("appearance", getAppearance(isLight))
        jsonData.put("start_time", startTime)
        sendEvent("VKWebAppUpdateConfig", jsonData)
    }

    // The theme counts as light when the attribute does not resolve or its data is nonzero, so
    // only a resolved zero means dark.
    private fun Context.isThemeLight(): Boolean = !theme.resolveAttribute(R.attr.vk_theme_is_light, TYPED_VALUE, true)
            || TYPED_VALUE.data != 0

    private val oauthSuccessConsumer = Consumer<WebAuthAnswer> { answer ->
        val jsonObject = JSONObject().apply { put("access_token", answer.accessToken) }
        sendEventForJsMethod("VKWebAppGetAuthToken", "VKWebAppAccessTokenReceived", jsonObject)
    }

    private val oauthErrorConsumer = Consumer<Throwable> { throwable ->
        val error = (throwable as? VKWebAuthException)?.getErrorDescription() ?: "unknown_error"
        val jsonObject = JSONObject().apply { put("error_description", error) }
        sendEventForJsMethod("VKWebAppGetAuthToken", "VKWebAppAccessTokenFailed", jsonObject)
    }

    private fun createOAuthUri(data: String): Uri {
        val jsonObject = JSONObject(data)
        val appId = jsonObject.optString("app_id")
        val scope = jsonObject.optString("scope")
        // Uses the blank page as the redirect when the page passes no redirect_url.
        val redirectUri = jsonObject.optString("redirect_url", "https://oauth.vk.com/blank.html")

        val params = mapOf(
                "client_id" to appId,
                "scope" to scope,
                "redirect_uri" to redirectUri,
                "source_url" to webView?.getUrl(),
                "access_token" to accessToken,
                "display" to "android",
                "revoke" to "1",
                "response_type" to "token",
                "v" to SuperappApiCore.apiManager.config.version
        )

        val builder = Uri.parse("https://oauth.vk.com/authorize").buildUpon()
        // Null entries, such as a missing access token or WebView URL, are skipped here and in the
        // signature, so the query and the signed string list the same pairs.
        params.forEach { if (it.value != null) builder.appendQueryParameter(it.key, it.value) }

        // Signature: MD5 of the request path with all parameters, followed by the secret
        val sig = buildString {
            append("/authorize?")
            params.forEach { if (it.value != null) append("${it.key}=${it.value}&") }
            // Drops the trailing ampersand. With only client_id=1 and scope=x this would give
            // "/authorize?client_id=1&scope=x" before the secret is appended.
            deleteCharAt(length - 1)
            append(secret)
        }
        builder.appendQueryParameter("sig", VKUtils.MD5.convert(sig))

        return builder.build()
    }

    private fun getAppearance(isThemeLight: Boolean): String = if (isThemeLight) "light" else "dark"

    private fun getScheme(isThemeLight: Boolean): String = if (isThemeLight) "bright_light" else "space_gray"

    protected enum class ClientErrors(
            private val code: Int,
            private val reason: String,
            private val description: String? = null
    ) {
        UNKNOWN_ERROR(1, "Unknown error"),
        MISSING_PARAMS(2, "Missing required params"),
        CONNECTION_LOST(3, "Connection lost"),
        INVALID_PARAMS(5, "Invalid params");

        /**
         * The constant's own description takes precedence over customDescription, but no constant
         * sets one, so the custom text is what appears. For example, INVALID_PARAMS.toJSON("7")
         * gives {"error_type":"client_error","error_data":{"error_code":5,"error_reason":"Invalid
         * params"},"request_id":"7"}.
         */
        fun toJSON(requestId: String? = null, customDescription: String? = null): JSONObject {
            val jsonError = JSONObject()
                    .put("error_code", code)
                    .put("error_reason", reason)
                    .also { json -> (description ?: customDescription)?.also { json.put("error_description", it) } }
            return JSONObject().apply {
                put("error_type", "client_error")
                put("error_data", jsonError)
                if (!requestId.isNullOrBlank()) put("request_id", requestId)
            }
        }
    }
}
