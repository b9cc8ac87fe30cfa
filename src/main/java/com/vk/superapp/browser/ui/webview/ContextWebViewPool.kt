package com.vk.superapp.browser.ui.webview

import android.content.Context
import android.os.Looper
import android.os.MessageQueue
import com.vk.superapp.browser.ui.webview.contract.VkWebViewPool
import com.vk.superapp.core.utils.ThreadUtils
import com.vk.superapp.core.utils.WebLogger
import kotlin.reflect.KClass

/**
 * Implementation of [VkWebViewPool], that holds up to 4 WebViews per WebView type.
 * Released WebViews are marked dirty and refreshed when the main thread is idle.
 * */
internal class ContextWebViewPool : VkWebViewPool {
    /**
     * Pools are keyed by the concrete WebView class, and release looks slots up by
     * instance::class, so an instance is found only under the exact type it was created for.
     */
    private val pools = mutableMapOf<KClass<out android.webkit.WebView>, MutableList<WebViewSlot>>()

    private val queue = Looper.getMainLooper().queue
    /**
     * Returning false from refreshDirtySlots removes this handler after one idle pass, so each
     * release has to register it again.
     */
    private val idleHandler = MessageQueue.IdleHandler { refreshDirtySlots() }

    private fun refreshDirtySlots() : Boolean {
        val pool = pools
            .values
            .flatten()
            .filterDirtySlots()
        WebLogger.d("[VkContextWebViewPool] - refresh ${pool.size} dirty slot(s)")
        pool.forEach(::refresh)
        //All actions with pool will be on main thread
        return false
    }

    private fun registerIdleHandler() {
        queue.addIdleHandler(idleHandler)
    }

    /**
     * Destroy SDK WebView pool and all WebView instances.
     * SDK WebView pool contains multiple WebView instances.
     * Some WebView instances may be released, some may be in use.
     * Be careful using this method.
     * Returns true if instances were destroyed and false otherwise.
     * */
    fun clear(): Boolean {
        val slots = pools.values.flatten()

        return if (slots.isAllSlotsFree()) {
            // The idle handler is removed before the instances are cleared so that a pending
            // refresh cannot run on destroyed WebViews.
            queue.removeIdleHandler(idleHandler)
            slots.clearInstances()
            pools.clear()
            true
        } else {
            WebLogger.w("[VkContextWebViewPool] - clear not allowed while not all slots is free")
            false
        }
    }

    override fun get(context: Context, type: KClass<out android.webkit.WebView>): android.webkit.WebView {
        val pool = pools.getOrPut(type) { mutableListOf() }
        val slot = pool.findFreeSlot() ?: run {
            val item = WebViewSlot(context.createWebViewInstance(type))
            with(pool) {
                // At most 4 slots per type. A WebView created past that is still handed out but
                // never tracked, so its later release takes the unknown-instance path and is
                // cleared.
                if (size < 4) {
                    add(item)
                } else {
                    WebLogger.e("[VkContextWebViewPool] - pool for $type is oversize")
                }
            }
            item
        }
        slot.state = WebViewState.BUSY
        return slot.instance
    }

    override fun release(instance: android.webkit.WebView) {
        val slot = pools[instance::class]?.findSlot(instance)

        if (slot == null) {
            WebLogger.w("[VkContextWebViewPool] - release unknown instance")
            instance.clear()
        } else {
            slot.state = WebViewState.DIRTY
            // Refreshing is put off for 1000 ms and then waits for the main thread to go idle, so
            // it does not compete with the screen that just released the WebView.
            ThreadUtils.runUiThreadDelayed({ registerIdleHandler() }, 1000)
        }
    }
}
