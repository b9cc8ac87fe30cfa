/*
 * Reports registration-funnel statistics around an OAuth flow. startOAuth should be called before
 * sendStat: it records the proceed event for the OAuth screen and keeps the returned screen, which
 * sendStat then passes on; otherwise null is passed. Success results report a return with action,
 * plus an OAuth-confirmed event when additionalEvents is set. Errors report a plain screen return,
 * and other results send nothing.
 */
package com.vk.auth.oauth.stat

import com.vk.auth.oauth.OAuthResult
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.registration.funnels.RegistrationFunnelsTracker
import com.vk.stat.sak.scheme.SchemeStatSak

class RegistrationOAuthDelegate(
    private val oauthEventScreen: SchemeStatSak.EventScreen,
    private val additionalEvents: Boolean = true
) {
    private var proceedResult: SchemeStatSak.EventScreen? = null

    fun startOAuth() {
        proceedResult = RegistrationFunnelsTracker.onScreenProceed(null, oauthEventScreen)
    }

    fun sendStat(result: OAuthResult) {
        when (result) {
            is OAuthResult.SuccessAccessToken,
            is OAuthResult.SuccessAuthCode -> {
                if (additionalEvents) {
                    RegistrationFunnel.onOAuthConfirmed()
                }
                RegistrationFunnelsTracker.onReturnFromDialogWithAction(oauthEventScreen, proceedResult)
            }
            is OAuthResult.Error -> RegistrationFunnelsTracker.onScreenReturn(oauthEventScreen, proceedResult)
            else -> Unit
        }
    }
}
