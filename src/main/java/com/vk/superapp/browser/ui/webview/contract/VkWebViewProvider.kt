package com.vk.superapp.browser.ui.webview.contract

import android.webkit.WebView

/**
 * Provides WebView instances.
 */
interface VkWebViewProvider {
    /**
     * Creates a new WebView instance without configuration.
     */
    fun create(): WebView?

    /**
     * Creates and configures a new WebView instance.
     */
    fun createAndConfigure(): WebView?

    /**
     * Configures an existing WebView instance.
     */
    fun configure(view: WebView)
}
