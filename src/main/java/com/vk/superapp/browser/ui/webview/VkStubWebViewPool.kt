/*
 * Satisfies the pool contract without any reuse. get always builds a fresh view, and release tears
 * it down, so nothing is kept between calls.
 */
package com.vk.superapp.browser.ui.webview

import android.content.Context
import android.webkit.WebView
import android.webkit.WebViewClient
import com.vk.superapp.browser.ui.webview.contract.VkWebViewPool
import kotlin.reflect.KClass

/**
 * Заглушка без пула: каждый раз создаёт новый WebView и уничтожает его при освобождении
 */
class VkStubWebViewPool : VkWebViewPool {

    override fun get(
        context: Context,
        type: KClass<out WebView>,
    ): WebView = createWebViewInstance(context, type)

    /**
     * Performs the same teardown as WebView.clear(). The instance must not be used after release.
     */
    override fun release(instance: WebView) {
        instance.run {
            clearCache(true)
            webViewClient = WebViewClient()
            webChromeClient = null
            destroy()
        }
    }
}
