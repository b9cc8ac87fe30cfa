// Stand-in for the maker's SuperApp SDK browser link helper (com.vk.superapp.browser.utils.VkBrowserUtils), from VKPayCallback: a link opens through the links bridge.
package com.vk.superapp.browser.utils

import android.content.Context
import com.vk.superapp.bridges.SuperappLinksBridge

object VkBrowserUtils {

    fun openLinkInAppOrBridge(context: Context, linksBridge: SuperappLinksBridge, url: String) {
        linksBridge.openLink(context, url)
    }
}
