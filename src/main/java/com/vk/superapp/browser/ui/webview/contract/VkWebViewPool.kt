package com.vk.superapp.browser.ui.webview.contract

import android.content.Context
import androidx.annotation.MainThread
import kotlin.reflect.KClass

/**
 * Interface for WebView cache
 * */
interface VkWebViewPool {

    /**
     * Get WebView from pool
     * @param context context to create WebView with
     * @param type class instance type
     * @return WebView ready to use
     * */
    @MainThread
    fun get(context: Context, type: KClass<out android.webkit.WebView>): android.webkit.WebView

    /**
     * Release WebView to pool
     * */
    @MainThread
    fun release(instance: android.webkit.WebView)
}
