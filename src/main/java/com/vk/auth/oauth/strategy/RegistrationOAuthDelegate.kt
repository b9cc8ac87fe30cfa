package com.vk.auth.oauth.strategy

import com.vk.registration.funnels.RegistrationFunnelsTracker
import com.vk.stat.sak.scheme.SchemeStatSak.EventScreen

/**
 * Reports one OAuth screen's steps to RegistrationFunnelsTracker. startOAuth stores the screen
 * returned by onScreenProceed, which onError and onSuccess then pass back. Calling either of them
 * before startOAuth passes null.
 */
class RegistrationOAuthDelegate(
    private val oauthEventScreen: EventScreen
) {

    private var proceedScreen: EventScreen? = null

    fun startOAuth() {
        proceedScreen = RegistrationFunnelsTracker.onScreenProceed(null, oauthEventScreen)
    }

    fun onError() {
        RegistrationFunnelsTracker.onScreenReturn(oauthEventScreen, proceedScreen)
    }

    fun onSuccess() {
        RegistrationFunnelsTracker.onReturnFromDialogWithAction(oauthEventScreen, proceedScreen)
    }

}
