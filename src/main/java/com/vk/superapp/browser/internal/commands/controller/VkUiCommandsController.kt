package com.vk.superapp.browser.internal.commands.controller

import com.vk.superapp.browser.internal.commands.VkUiBaseCommand

/**
 * The commands of one browser screen, looked up by kind. A kind the screen has no command for
 * gives null.
 */
open class VkUiCommandsController(
    private val commands: Map<VkUiCommand, VkUiBaseCommand>
) {
    fun getCmd(command: VkUiCommand): VkUiBaseCommand? = commands[command]
}
