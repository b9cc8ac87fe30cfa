/*
 * Provides WebView creation and the bookkeeping helpers for pool slots, plus a pool that forwards
 * every call to one ContextWebViewPool. The slot helpers select slots by WebViewState: READY marks
 * a free slot, and DIRTY marks one that needs refreshing. refresh destroys a slot's view and puts
 * a new one of the same kind in its place.
 */
package com.vk.superapp.browser.ui.webview

import android.content.Context
import android.webkit.WebView
import android.webkit.WebViewClient
import com.vk.superapp.browser.ui.webview.contract.VkWebViewPool
import com.vk.superapp.ui.VkNestedVerticalWebView
import kotlin.reflect.KClass

@JvmName("createWebViewInstanceFor")
fun Context.createWebViewInstance(type: KClass<out WebView>): WebView =
    createWebViewInstance(this, type)

/**
 * Only the exact class VkNestedVerticalWebView gets its own instance. Any other requested type,
 * including other WebView subclasses, produces a plain WebView.
 */
fun createWebViewInstance(context: Context, type: KClass<out WebView>): WebView =
    when (type) {
        VkNestedVerticalWebView::class -> VkNestedVerticalWebView(context)
        else -> WebView(context)
    }

/**
 * Resets both clients before destroy(), so no callbacks reach old handlers. The view cannot be
 * used afterwards.
 */
internal fun WebView.clear() {
    clearCache(true)
    webViewClient = WebViewClient()
    webChromeClient = null
    destroy()
}

internal fun Collection<WebViewSlot>.clearInstances() {
    forEach { it.instance.clear() }
}

internal fun Collection<WebViewSlot>.filterDirtySlots(): Collection<WebViewSlot> =
    filter { it.state == WebViewState.DIRTY }

internal fun Collection<WebViewSlot>.findFreeSlot(): WebViewSlot? =
    firstOrNull { it.state == WebViewState.READY }

/**
 * Matches by reference identity, not equality.
 */
internal fun Collection<WebViewSlot>.findSlot(view: WebView): WebViewSlot? =
    firstOrNull { it.instance === view }

/**
 * Returns true for an empty collection.
 */
internal fun Collection<WebViewSlot>.isAllSlotsFree(): Boolean =
    all { it.state == WebViewState.READY }

// Уничтожает WebView слота и кладёт в него новый экземпляр того же типа
internal fun refresh(slot: WebViewSlot) {
    slot.instance.clear()
    // Reads the context and runtime class from the destroyed view. A nested view is recreated as
    // nested, and any other class comes back as a plain WebView.
    slot.instance = createWebViewInstance(slot.instance.context, slot.instance::class)
    slot.state = WebViewState.READY
}

/**
 * Pool shared by all browser screens: one [ContextWebViewPool] for the process.
 */
class VkSharedWebViewPool : VkWebViewPool {
    /**
     * Each VkSharedWebViewPool owns exactly one ContextWebViewPool.
     */
    private val pool = ContextWebViewPool()

    override fun get(context: Context, type: KClass<out WebView>): WebView = pool.get(context, type)

    override fun release(instance: WebView) = pool.release(instance)

    fun clear(): Boolean = pool.clear()
}
