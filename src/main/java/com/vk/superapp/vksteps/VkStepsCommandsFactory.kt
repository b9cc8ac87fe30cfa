/*
 * Interface that builds VK UI commands bound to a fragment, plus an internal fallback factory
 * whose commands do nothing.
 */
package com.vk.superapp.vksteps

import androidx.fragment.app.Fragment
import com.vk.superapp.browser.internal.commands.VkUiBaseCommand
import com.vk.superapp.browser.internal.commands.controller.VkUiCommand

/**
 * Factory that creates steps integration commands for Vk UI
 */
public interface VkStepsCommandsFactory {
    public fun create(fragment: Fragment, command: VkUiCommand): VkUiBaseCommand

    public companion object {
        /**
         * Any command this fallback produces ignores the data passed to execute, so routing a
         * command through it has no effect.
         */
        internal val STUB: VkStepsCommandsFactory = object : VkStepsCommandsFactory {
            // A new anonymous command object is created on every call.
            override fun create(fragment: Fragment, command: VkUiCommand): VkUiBaseCommand = object: VkUiBaseCommand() {
                override fun execute(data: String?) {
                }

            }
        }
    }
}
