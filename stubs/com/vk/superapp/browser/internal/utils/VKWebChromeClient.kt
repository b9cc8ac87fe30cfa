// Stand-in for the maker's SuperApp SDK base chrome client com.vk.superapp.browser.internal.utils.VKWebChromeClient, from its subclasses
// (PermissionRequestChromeClient, WebBridgeChromeClient): a WebChromeClient with the view the page is shown in, when there is one.
package com.vk.superapp.browser.internal.utils

import android.view.ViewGroup
import android.webkit.WebChromeClient

open class VKWebChromeClient : WebChromeClient() {
    /** The view the page's web view sits in; null until a screen attaches one. */
    var container: ViewGroup? = null
}
