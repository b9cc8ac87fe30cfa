/*
 * Lets page JavaScript force a logout through the bridge. It reads an optional flag from the JSON
 * payload and finishes the presenter with a cancel result that carries the flag.
 */
package com.vk.auth.vkui.blocked

import android.app.Activity
import android.content.Intent
import android.webkit.JavascriptInterface
import com.vk.auth.AuthIntentHelper
import com.vk.auth.utils.AuthUtils
import com.vk.auth.vkui.base.BaseAuthVkUiBridge
import org.json.JSONException
import org.json.JSONObject

class BlockedAuthBridge(accessToken: String?, secret: String?, startTime: Long, authVkUiPresenter: BlockedVkUiPresenter) : BaseAuthVkUiBridge(accessToken, secret, startTime, authVkUiPresenter) {

    @JavascriptInterface
    @Throws(JSONException::class)
    fun VKWebAppForceLogout(data: String?) {
        onJsApiCalled("VKWebAppForceLogout", data)
        // Null data gives false, and a missing key also gives false through optBoolean; malformed
        // JSON throws JSONException.
        val showLoginPasswordScreen = data?.let { JSONObject(data).optBoolean("show_login_password_screen") } ?: false
        val input = AuthIntentHelper.putOpenLoginPass(Intent(), showLoginPasswordScreen)
        // JavascriptInterface methods run on a WebView background thread, so the presenter is
        // finished on the main thread.
        AuthUtils.runOnMainThread(Runnable { authVkUiPresenter.onFinishWithResult(Activity.RESULT_CANCELED, input) })
    }
}
