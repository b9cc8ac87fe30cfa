/*
 * Connects OK sign-in to the OAuthProvider contract. startOAuthActivity records the start for
 * statistics and passes the activity to the manager; the manager's subscription is disposed when
 * that activity is destroyed. The result comes back through handleOAuthActivityResult, where the
 * manager decodes it and the listener callbacks become OAuthResult values. Every outcome, success
 * or error, goes to the statistics delegate before onResult is called.
 */
package com.vk.oauth.ok

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.vk.auth.oauth.OAuthProvider
import com.vk.auth.oauth.OAuthResult
import com.vk.auth.oauth.stat.RegistrationOAuthDelegate
import com.vk.core.extensions.doOnDestroy
import com.vk.stat.sak.scheme.SchemeStatSak
import com.vk.superapp.core.utils.VKCLogger
import io.reactivex.rxjava3.disposables.Disposable
import org.json.JSONObject
import ru.ok.android.sdk.OkListener

class VkOkOAuthProvider(private val context: Context) : OAuthProvider {
    /**
     * Tagged with the OK OAuth screen: startOAuth runs at launch and sendStat runs once per
     * delivered result.
     */
    private val oauthDelegate = RegistrationOAuthDelegate(SchemeStatSak.EventScreen.OAUTH_OK)

    private val okSettings = OkSettings(context)

    /**
     * Shares okSettings with this provider, so the appId in a success result is the same one the
     * flow was started with.
     */
    private val okOauthManager: VkOkOauthManager = VkOkOauthManager(context, okSettings)

    override fun handleOAuthActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        onResult: (OAuthResult) -> Unit
    ): Boolean {
        // Anything thrown while decoding, including from the listener below, becomes a generic
        // error and the method returns false.
        return try {
            val isSuccess = okOauthManager.onOAuthCodeFlowResult(
                requestCode,
                resultCode,
                data,
                object : OkListener {
                    override fun onError(error: String?) {
                        // An "activity_result" of -1 marks a flow cancelled by the user
                        val authError = try {
                            // reportActivityResult(-1) produces {"activity_result":-1}, which
                            // shows the cancel message; {"activity_result":0} from a state
                            // mismatch yields null and so the generic error, as does a missing key
                            // because of the default of 1.
                            if (JSONObject(error).optInt("activity_result", 1) == -1) {
                                OAuthResult.Error(context.getString(ru.ok.android.sdk.R.string.authorization_canceled))
                            } else {
                                null
                            }
                        } catch (e: Exception) {
                            VKCLogger.e("OK Auth error ${e.message}")
                            null
                        } ?: OAuthResult.Error(context.getString(com.vk.auth.common.R.string.vk_common_error))

                        oauthDelegate.sendStat(authError)
                        onResult(authError)
                    }

                    // The manager always puts "code" before calling onSuccess; if getString ever
                    // threw, the outer catch would report a generic error.
                    override fun onSuccess(json: JSONObject) {
                        val okSuccess = OAuthResult.SuccessAuthCode(
                            json.getString("code"),
                            null,
                            okSettings.appId,
                            okOauthManager.okRedirectUri
                        )
                        oauthDelegate.sendStat(okSuccess)
                        onResult(okSuccess)
                    }
                }
            )
            // True only on the path where the manager called onSuccess.
            isSuccess
        } catch (throwable: Throwable) {
            VKCLogger.e("OK Auth error ${throwable.message}")
            val authError = OAuthResult.Error(context.getString(com.vk.auth.common.R.string.vk_common_error))
            oauthDelegate.sendStat(authError)
            onResult(authError)
            false
        }
    }

    override fun startOAuthActivity(activity: Activity, args: Bundle?) {
        oauthDelegate.startOAuth()

        // activity::finish is the cancel callback, so a failed key fetch, or disposal of the
        // subscription, closes the activity.
        val disposable = okOauthManager.authWithOk(activity, activity::finish)
        activity.doOnDestroy {
            disposeSubscription(disposable)
        }
    }

    private fun disposeSubscription(disposable: Disposable) {
        disposable.dispose()
    }
}
