/*
 * Runs the OK login and maps its result onto the strategy's success or error hooks, recording the
 * registration funnel. startOAuth records the funnel start and launches OK auth through the
 * manager, which finishes the activity when its callback fires. The subscription is disposed when
 * the activity is destroyed. onResultOAuth passes the result to VkOkOauthManager's code-flow
 * handler. A success sends the JSON "code" field on; an error is parsed to tell a cancellation
 * apart from a real failure.
 */
package com.vk.auth.oauth.strategy

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.vk.auth.common.R
import com.vk.auth.oauth.VkOAuthManager
import com.vk.core.extensions.doOnDestroy
import com.vk.oauth.ok.VkOkOauthManager
import com.vk.stat.sak.scheme.SchemeStatSak.EventScreen
import com.vk.superapp.core.utils.VKCLogger
import org.json.JSONObject
import ru.ok.android.sdk.OkListener

abstract class OkOAuthStrategy(
    val oauthManager: VkOAuthManager,
    val context: Context
) : OAuthStrategy {

    private val registrationDelegate = RegistrationOAuthDelegate(EventScreen.OAUTH_OK)

    override fun onResultOAuth(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ): Boolean {
        // Any Throwable from the handler becomes false, meaning the result was not handled.
        return try {
            VkOkOauthManager.onOAuthCodeFlowResult(requestCode, resultCode, data, object : OkListener {
                override fun onSuccess(json: JSONObject) {
                    registrationDelegate.onSuccess()
                    // getString throws JSONException if the success JSON has no "code" field.
                    this@OkOAuthStrategy.onSuccess(json.getString("code"))
                }

                override fun onError(error: String?) {
                    try {
                        val jsonError = JSONObject(error)
                        // The error string is read as JSON. A missing "activity_result" defaults
                        // to 1, which is not RESULT_OK (-1). For example, {"activity_result": -1}
                        // is reported as a cancellation, while {} falls through to the network
                        // error.
                        val resultCode = jsonError.optInt("activity_result", 1)
                        if (resultCode == Activity.RESULT_OK) {
                            this@OkOAuthStrategy.onError(context.getString(R.string.authorization_canceled))
                            // The cancellation path returns early, so it fires no funnel error
                            // event.
                            return
                        }
                    } catch (t: Exception) {
                        // A null or malformed error string throws inside the try block. It is
                        // logged here and then handled as a generic network error below.
                        VKCLogger.e("OK Auth error " + t.message)
                    }

                    registrationDelegate.onError()
                    this@OkOAuthStrategy.onError(context.getString(R.string.vk_common_network_error))
                }
            })
        } catch (t: Throwable) {
            false
        }
    }

    override fun startOAuth(activity: Activity, args: Bundle?) {
        registrationDelegate.startOAuth()
        val disposable = oauthManager.authWithOk(activity) {
            activity.finish()
        }
        activity.doOnDestroy {
            disposable.dispose()
        }
    }
}
