/*
 * Turns the choice made in EsiaAlreadyBoundModal into an auth attempt. authWithRebound writes the
 * flag into the state with setRemoveBinding and hands the result to BaseAuthPresenter.doAuth.
 * Stats report the screen as UNKNOWN.
 */
package com.vk.auth.oauth.component.impl.errorrouter.alreadybound

import com.vk.auth.base.BaseAuthPresenter
import com.vk.auth.base.DefaultAuthView
import com.vk.auth.main.AuthStatSender
import com.vk.superapp.api.states.VkAuthState

internal class EsiaAlreadyBoundPresenter : BaseAuthPresenter<DefaultAuthView>() {

    override val authScreen: AuthStatSender.Screen
        get() = AuthStatSender.Screen.UNKNOWN

    fun authWithRebound(authState: VkAuthState, removeBinding: Boolean) {
        doAuth(authState.setRemoveBinding(removeBinding))
    }
}
