/*
 * Runs the OK authorization-code flow in two halves. authWithOk fetches the app key off the main
 * thread behind a progress indicator, then creates the OK SDK instance and starts
 * VkOkAuthActivity; errors show a toast and call onCancel. onOAuthCodeFlowResult later decodes the
 * returned Intent and checks its state against the value held in the companion object. It then
 * gives an OkListener either a JSON object with the code or an error string.
 */
package com.vk.oauth.ok

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.vk.auth.commonerror.handler.CommonApiErrorHandler
import com.vk.auth.commonerror.handler.CommonApiErrorHandlerFactory
import com.vk.auth.commonerror.utils.subscribeWithApiErrorHandle
import com.vk.auth.internal.AuthLibBridge
import com.vk.superapp.core.errors.CommonApiError
import com.vk.core.extensions.wrapProgress
import com.vk.superapp.core.utils.VKCLogger
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.UUID
import org.json.JSONException
import org.json.JSONObject
import ru.ok.android.sdk.Odnoklassniki
import ru.ok.android.sdk.OkListener

internal class VkOkOauthManager(context: Context, private val settings: OkSettings) {

    /**
     * Sent to the auth activity and returned in the success result, so both ends use the same
     * value.
     */
    val okRedirectUri = "okauth://auth"

    /**
     * Lazy, so the handler is built only when authWithOk first subscribes.
     */
    private val errorHandlerLazy = lazy { createErrorHandler(context) }

    /**
     * The caller owns the returned Disposable; onCancel runs both on error and when the
     * subscription is disposed.
     */
    fun authWithOk(context: Context, onCancel: () -> Unit): Disposable {
        return Observable
            .fromCallable {
                fetchAppKey(context)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnDispose {
                invokeCallback(onCancel)
            }
            .wrapProgress(context)
            .subscribeWithApiErrorHandle(
                errorHandlerLazy.value,
                { okAppKey ->
                    startAuthWithAppKey(context, okAppKey)
                },
                { commonError ->
                    handleCommonError(onCancel, context, commonError)
                }
            )
    }

    private fun fetchAppKey(context: Context): String {
        val okAppKeyProvider =
            AuthLibBridge.okAppKeyProvider
        return okAppKeyProvider.getAppKey(context)
    }

    private fun startAuthWithAppKey(context: Context, okAppKey: String?) {
        // A blank key fails with a message that names the meta-data entry and the provider setter.
        if (okAppKey!!.isBlank()) {
            throw IllegalStateException("OK app key should not be empty! Add 'com.vk.oauth.ok.OAUTH_APP_KEY' to <meta-data> or call config.setOkAppKeyProvider with correct provider on SAK init.")
        }

        val appId = settings.appId
        val redirectUri = okRedirectUri
        // Created before the activity starts, because onOAuthCodeFlowResult later reads
        // Odnoklassniki.getInstance().
        Odnoklassniki.createInstance(context, appId, okAppKey)
        VkOkAuthActivity.startAuth(context as Activity, appId, okAppKey, redirectUri)
    }

    private fun handleCommonError(onCancel: () -> Unit, context: Context, commonError: CommonApiError) {
        // The toast lambda is passed to show; after that the error is logged and onCancel is
        // called.
        commonError.show { showAuthErrorToast(context) }

        VKCLogger.e(commonError.error)
        invokeCallback(onCancel)
    }

    /**
     * Requests that are not OK OAuth requests return false without calling the listener. The
     * checks run in a fixed order: cancel, error, state, code. Only the final branch reports
     * success and returns true.
     */
    fun onOAuthCodeFlowResult(requestCode: Int, resultCode: Int, data: Intent?, listener: OkListener): Boolean {
        if (Odnoklassniki.getInstance().isActivityRequestOAuth(requestCode)) {
            if (data == null) {
                // A missing Intent passes resultCode through unchanged as the activity_result
                // value.
                reportActivityResult(resultCode, listener)
                return false
            }

            val code = data.getStringExtra("code")
            val state = data.getStringExtra("state")
            // 3: cancelled by the user, 2: authorization error
            if (resultCode == 3) {
                reportActivityResult(-1, listener)
            } else if (resultCode == 2) {
                listener.onError(data.getStringExtra("error"))
            } else if (VkOkOauthManager.state != state) {
                reportActivityResult(0, listener)
            } else if (code == null) {
                // The "error" extra may be absent, in which case null reaches the listener.
                listener.onError(data.getStringExtra("error"))
            } else {
                val json = JSONObject()
                json.put("code", code)
                listener.onSuccess(json)
                return true
            }
            return false
        }
        return false
    }

    private fun reportActivityResult(result: Int, listener: OkListener) {
        // Builds {"activity_result":n}, the shape the provider parses.
        val json = JSONObject()
        try {
            json.put("activity_result", result)
        } catch (ignored: JSONException) {
        }

        listener.onError(json.toString())
    }

    private fun invokeCallback(function: () -> Unit) {
        function.invoke()
    }

    private fun showAuthErrorToast(context: Context) {
        Toast.makeText(context, com.vk.auth.common.R.string.vk_auth_error, Toast.LENGTH_SHORT).show()
    }

    private fun createErrorHandler(context: Context): CommonApiErrorHandler {
        return CommonApiErrorHandlerFactory.fromContext(context)
    }

    companion object {

        /**
         * One value shared by the whole process: each generateState call replaces it, so only the
         * most recent flow's state can match.
         */
        private var state: String? = null

        fun generateState(): String? {
            // A random UUID with its dashes removed, which leaves 32 hex characters.
            state = UUID.randomUUID().toString().replace("-", "")
            return state
        }
    }
}
