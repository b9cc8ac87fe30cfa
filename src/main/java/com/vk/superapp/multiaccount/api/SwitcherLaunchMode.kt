package com.vk.superapp.multiaccount.api

import com.vk.dto.common.id.UserId

/**
 * How the account switcher is started: on its own, or for a caller that wants the chosen account
 * back through [SwitcherCallbackMode.callback].
 */
sealed class SwitcherLaunchMode {

    object DefaultMode : SwitcherLaunchMode()

    /**
     * [currentSelectedUser] is the account shown as chosen when the switcher opens.
     */
    class SwitcherCallbackMode(
        val callback: SwitcherActionCallback,
        val currentSelectedUser: UserId? = null
    ) : SwitcherLaunchMode()
}
