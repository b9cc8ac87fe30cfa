/*
 * Opens links requested by fullscreen ads through the bridge's current context.
 */
package com.vk.superapp.browser.internal.bridges.js

import com.vk.core.extensions.toUri
import com.vk.superapp.ads.js.bridge.api.AdActionsCallback
import com.vk.superapp.browser.utils.SuperappLinksHelper

internal class FullscreenAdActionsCallback(private val bridge: JsVkBrowserBridge) : AdActionsCallback {
    /**
     * When the bridge's context is null, this returns false; otherwise it returns the links
     * helper's result.
     */
    override fun openLink(url: String, useCustomTabs: Boolean) = bridge.context?.let {
        SuperappLinksHelper.open(context = it, uri = url.toUri(), useCustomTabs = useCustomTabs)
    } ?: false
}
