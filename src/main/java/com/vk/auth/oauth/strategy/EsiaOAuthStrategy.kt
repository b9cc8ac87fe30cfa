/*
 * Runs the ESIA login and turns its result into the strategy's success or error hooks, recording
 * the registration funnel at each step. startOAuth first records the funnel start. It then
 * launches ESIA auth through the manager, which finishes the activity when its callback fires. The
 * returned disposable is released when the activity is destroyed. onResultOAuth passes the
 * activity result to VkEsiaOauthManager and forwards either the auth code or a generic network
 * error message.
 */
package com.vk.auth.oauth.strategy

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.vk.auth.common.R
import com.vk.auth.oauth.VkOAuthManager
import com.vk.auth.oauth.esia.VkEsiaAuthResult
import com.vk.auth.oauth.esia.VkEsiaOauthManager
import com.vk.core.extensions.doOnDestroy
import com.vk.stat.sak.scheme.SchemeStatSak.EventScreen
import com.vk.superapp.core.utils.VKCLogger

abstract class EsiaOAuthStrategy(
    val oauthManager: VkOAuthManager,
    val context: Context
) : OAuthStrategy {

    private val registrationDelegate = RegistrationOAuthDelegate(EventScreen.OAUTH_ESIA)

    override fun onResultOAuth(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ): Boolean {
        val esiaResult = VkEsiaOauthManager.onActivityResult(
            requestCode,
            resultCode,
            data
        ).also {
            VKCLogger.d("Esia result: $it")
        }

        // Only Success and Fail are acted on. Any other result, including Invalid, fires no funnel
        // event and no hook.
        when (esiaResult) {
            is VkEsiaAuthResult.Success -> {
                registrationDelegate.onSuccess()
                onSuccess(esiaResult.authCode)
            }
            is VkEsiaAuthResult.Fail -> {
                registrationDelegate.onError()
                onError(context.getString(R.string.vk_common_network_error))
            }
        }

        // Returns false only for Invalid, which tells the caller this activity result was not
        // handled as an ESIA result.
        return esiaResult != VkEsiaAuthResult.Invalid
    }

    override fun startOAuth(activity: Activity, args: Bundle?) {
        registrationDelegate.startOAuth()
        val disposable = oauthManager.authWithEsia(activity) {
            activity.finish()
        }
        // Ties the auth subscription to the activity's lifetime, so the pending work is released
        // together with the activity.
        activity.doOnDestroy {
            disposable.dispose()
        }
    }
}
