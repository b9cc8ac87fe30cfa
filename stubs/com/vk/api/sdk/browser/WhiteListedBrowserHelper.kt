// Stand-in for the maker's API SDK browser chooser (com.vk.api.sdk.browser.WhiteListedBrowserHelper), from its caller (SuperappLinksHelper):
// the browser a link opens in. Here: the browser AndroidX reports as supporting Custom Tabs, or none (the link then opens with a plain
// ACTION_VIEW intent that the system resolves).
package com.vk.api.sdk.browser

import android.content.Context
import androidx.browser.customtabs.CustomTabsClient

object WhiteListedBrowserHelper {

    /** A browser by package, and whether the link opens in it as a Custom Tab. */
    class Browser(val packageName: String, val useCustomTab: Boolean)

    fun selectBestBrowser(context: Context): Browser? =
        CustomTabsClient.getPackageName(context, null)?.let { Browser(it, useCustomTab = true) }
}
