/*
 * Defines a factory that turns a fragment and a VkUiCommand into a runnable VkUiBaseCommand, along
 * with an internal stub implementation.
 */
package com.vk.superapp.vkworkout

import androidx.fragment.app.Fragment
import com.vk.superapp.browser.internal.commands.VkUiBaseCommand
import com.vk.superapp.browser.internal.commands.controller.VkUiCommand

interface VkWorkoutCommandsFactory {
    fun create(fragment: Fragment, command: VkUiCommand): VkUiBaseCommand

    companion object {
        internal val STUB: VkWorkoutCommandsFactory = object : VkWorkoutCommandsFactory {
            override fun create(fragment: Fragment, command: VkUiCommand): VkUiBaseCommand {
                // Each call builds a new command whose execute ignores its data and returns
                // immediately, whatever fragment or command was passed.
                return object : VkUiBaseCommand() {
                    override fun execute(data: String?) {
                        return
                    }
                }
            }
        }
    }
}
