package com.vk.superapp.browser.ui.webview

import android.content.Context
import android.webkit.WebView
import android.webkit.WebViewClient
import com.vk.superapp.ui.VkNestedVerticalWebView
import kotlin.reflect.KClass

/**
 * Only VkNestedVerticalWebView gets its own class. Any other type, including other WebView
 * subclasses, gives a plain WebView.
 */
fun createWebViewInstance(context: Context, type: KClass<out WebView>): WebView =
    when (type) {
        VkNestedVerticalWebView::class -> VkNestedVerticalWebView(context)
        else -> WebView(context)
    }

/**
 * Clients are detached before destroy. The view must not be used afterwards.
 */
private fun clear(view: WebView) {
    view.clearCache(true)
    view.webViewClient = WebViewClient()
    view.webChromeClient = null
    view.destroy()
}

private fun clearInstances(slots: Collection<WebViewSlot>) {
    slots.forEach { clear(it.instance) }
}

private fun filterDirtySlots(slots: Collection<WebViewSlot>): Collection<WebViewSlot> =
    slots.filter { it.state == WebViewState.DIRTY }

private fun findFreeSlot(slots: Collection<WebViewSlot>): WebViewSlot? =
    slots.firstOrNull { it.state == WebViewState.READY }

private fun findSlot(slots: Collection<WebViewSlot>, view: WebView): WebViewSlot? =
    slots.firstOrNull { it.instance === view }

/**
 * Also true for an empty collection.
 */
private fun isAllSlotsFree(slots: Collection<WebViewSlot>): Boolean =
    slots.all { it.state == WebViewState.READY }

// Уничтожает WebView слота и кладёт в него новый экземпляр того же типа
private fun refresh(slot: WebViewSlot) {
    clear(slot.instance)
    // Context and class are read from the destroyed view. A subclass other than
    // VkNestedVerticalWebView comes back as a plain WebView.
    slot.instance = createWebViewInstance(slot.instance.context, slot.instance::class)
    slot.state = WebViewState.READY
}
