/*
 * Creates a LoginIntent carrying the action and source screen, with the VK Connect auth flag set
 * from the cached A/B test value authVkConnectFull, which is read on each call.
 */
package com.selmetec.youla.intent

import com.selmetec.youla.actions.Action
import com.selmetec.youla.models.analytics.SourceScreen
import com.selmetec.youla.network.AbConfigProvider

import javax.inject.Inject

class LoginIntentFactory @Inject constructor(
        private val abConfigProvider: AbConfigProvider
) {
    fun createLoginIntent(action: Action?, sourceScreen: SourceScreen): LoginIntent {

        val authVkConnectFull = abConfigProvider.provideAbTestConfigCached().tests.authVkConnectFull

        return LoginIntent()
                .withAction(action)
                .withSourceScreen(sourceScreen)
                .withVKConnectAuth(authVkConnectFull)
    }
}
