/*
 * Extends the base presenter contract with browser state: a read-only entry point and optional
 * location, plus mutable nullable slots for system bars, the commands controller and analytics
 * that can be assigned or cleared from outside.
 */
package com.vk.superapp.browser.internal.delegates

import com.vk.superapp.base.js.bridge.VkUiPresenter
import com.vk.superapp.browser.internal.commands.controller.VkUiCommandsController
import com.vk.superapp.browser.internal.data.UrlFragment
import com.vk.superapp.browser.internal.utils.analytics.MiniAppEntryPoint
import com.vk.superapp.browser.internal.utils.analytics.VkAppsAnalytics
import com.vk.superapp.browser.internal.utils.statusbar.SystemBars

interface VkUiBrowserPresenter : VkUiPresenter {
    override val view: VkUiBrowserView
    val entryPoint: MiniAppEntryPoint
    val location: UrlFragment?
    var systemBars: SystemBars?
    var commandsController: VkUiCommandsController?
    var analytics: VkAppsAnalytics?
}
