package com.vk.superapp.browser.internal.bridges.js.features

import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import com.vk.superapp.browser.internal.commands.controller.VkUiCommand

/**
 * Delegate class for handling JS messages related to the followers mode, such as updating the
 * followers mode state.
 */
class JsFollowersModeBridgeDelegate(
    private val bridge: JsVkBrowserCoreBridge
) {
    /**
     * Triggers the followers mode update command through the commands controller.
     */
    fun handleFollowersModeChanged() {
        // Each step is null-safe: a missing presenter, controller or command makes this a no-op.
        bridge.presenter?.commandsController?.getCmd(VkUiCommand.UPDATE_FOLLOWERS_MODE)?.execute(null)
    }
}
