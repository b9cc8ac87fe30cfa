/*
 * Creates a LoginIntent preset with the action and source screen. It opens the VK login screen
 * when the cached A/B flag authVkConnectFull is on.
 */
package com.selmetec.youla.features.auth.presentation

import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.config.api.AbConfigProvider
import javax.inject.Inject

class LoginIntentFactory @Inject constructor(
    private val abConfigProvider: AbConfigProvider
) {
    fun createLoginIntent(
        action: Action?,
        sourceScreen: SourceScreen
    ): LoginIntent {
        // The cached config is read, so the flag reflects the last loaded A/B values.
        val enabledBtnAuth = abConfigProvider.provideAbTestConfigCached()
            .tests.authVkConnectFull
        return LoginIntent()
            .withAction(action)
            .withSourceScreen(sourceScreen)
            .withVKConnectAuth(enabledBtnAuth)
    }
}
