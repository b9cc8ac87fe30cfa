/*
 * Connects Sber OAuth to the shared OAuthStrategy flow. startOAuth launches the Sber login through
 * the VK OAuth manager and ties that request to the activity's lifetime. onResultOAuth later turns
 * the returned activity result into the subclass's onSuccess or onError callback, and it notifies
 * the registration delegate before each callback.
 */
package com.vk.auth.oauth.strategy

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.vk.auth.common.R
import com.vk.auth.oauth.VkOAuthManager
import com.vk.core.extensions.doOnDestroy
import com.vk.oauth.sber.SberOauthResult
import com.vk.oauth.sber.VkSberOauthManager
import com.vk.stat.sak.scheme.SchemeStatSak

abstract class SberOAuthStrategy(
    private val oauthManager: VkOAuthManager,
    private val context: Context
) : OAuthStrategy {

    /**
     * Receives the start, success and error steps of this flow, tagged with the Sber OAuth event
     * screen.
     */
    private val registrationDelegate = RegistrationOAuthDelegate(SchemeStatSak.EventScreen.OAUTH_SBER)

    override fun onResultOAuth(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // The trailing let turns both Success and Error into true, which marks the result as
        // consumed. Only Invalid returns false, so other handlers can still look at the result.
        return when (val result = VkSberOauthManager.onActivityResult(data, requestCode)) {
            is SberOauthResult.Success -> {
                registrationDelegate.onSuccess()
                onSuccess(result.authCode, result.nonce)
            }
            is SberOauthResult.Error -> {
                registrationDelegate.onError()
                onError(context.getString(R.string.vk_common_network_error))
            }
            is SberOauthResult.Invalid -> return false
        }.let { true }
    }

    override fun startOAuth(activity: Activity, args: Bundle?) {
        registrationDelegate.startOAuth()
        val d = oauthManager.authWithSber(activity) {
            activity.finish()
        }
        // The auth request is disposed when the activity is destroyed, so it does not outlive the
        // activity that started it.
        activity.doOnDestroy { d.dispose() }
    }

}
