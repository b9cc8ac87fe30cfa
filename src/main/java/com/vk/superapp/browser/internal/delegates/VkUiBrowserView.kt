/*
 * Combines the base view and subscription view contracts and adds a request to place a home-screen
 * shortcut.
 */
package com.vk.superapp.browser.internal.delegates

import com.vk.superapp.base.js.bridge.VkUiView
import com.vk.superapp.base.js.bridge.presenters.VkUiSubscriptionView
import com.vk.superapp.browser.internal.ui.shortcats.ShortcutPendingData

interface VkUiBrowserView : VkUiView, VkUiSubscriptionView {
    /**
     * Callers omitting source get BRIDGE.
     */
    fun addToHomeScreen(source: ShortcutPendingData.ShortcutSource = ShortcutPendingData.ShortcutSource.BRIDGE)
}
