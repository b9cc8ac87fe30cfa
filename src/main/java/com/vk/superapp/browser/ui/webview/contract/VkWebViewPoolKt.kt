package com.vk.superapp.browser.ui.webview.contract

import android.content.Context

/**
 * inline method for kotlin only
 * */
inline fun <reified T : android.webkit.WebView> VkWebViewPool.get(context: Context): android.webkit.WebView {
    // The reified T becomes the pool key, so releasing the result looks it up under T.
    return get(context, T::class)
}
