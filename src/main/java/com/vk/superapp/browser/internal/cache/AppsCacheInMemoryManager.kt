/*
 * Keeps at most two app entries in an LRU cache and counts opens minus closes per app, so that
 * dropping an opened app's entry waits until the app is closed. When the LRU cache removes an
 * entry whose count is above zero, the release is queued in pendingActions and runs once
 * onWebAppClose brings the count to zero. Closing also releases the JS bridge, turns JavaScript
 * off three seconds later if the app is still closed, and schedules a removal after fifteen
 * minutes. onWebAppOpen cancels that scheduled removal.
 */
package com.vk.superapp.browser.internal.cache

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.vk.superapp.browser.internal.cache.contract.AppsCacheManager
import com.vk.superapp.browser.ui.webview.contract.VkWebViewPool
import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * [AppsCacheManager] implementation with guarantee max cache size and unique appIds.
 */
internal class AppsCacheInMemoryManager(
    private val webViewPool: VkWebViewPool
) : AppsCacheManager {

    // Removal of an opened app's entry is postponed until the app is closed
    private val cache: AppsLruCache = AppsLruCache(MAX_CACHE_SIZE,
        object : AppsRemoveWebViewListener(webViewPool) {
            // Called for eviction, explicit remove and evictAll alike; the action both returns the
            // WebView and cancels this app's pending timeout.
            override fun onRemove(appId: Long, removedEntry: AppCache) {
                val action: () -> Unit = {
                    super.onRemove(appId, removedEntry)
                    timeoutHandler.removeMessages(0, timeoutToken(appId))
                }
                if ((openCounts[appId] ?: 0) <= 0) {
                    action()
                } else {
                    pendingActions.getOrPut(appId) { LinkedHashSet() }.add(action)
                }
            }
        }
    )

    private val openCounts: MutableMap<Long, Int> = HashMap(MAX_CACHE_SIZE)
    private val timeoutTokens: MutableMap<Long, Any> = HashMap(MAX_CACHE_SIZE)
    private val removeDelayMillis: Long = TimeUnit.MINUTES.toMillis(15)
    internal val pendingActions = HashMap<Long, MutableCollection<() -> Unit>>()

    private val timeoutHandler: Handler =
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                // Only what 0 is sent here; obj is the boxed appId token, so remove(appId) drops
                // the entry through the LRU listener.
                if (msg.what == 0) {
                    (msg.obj as? Long)?.let { appId ->
                        remove(appId)
                    }
                }
            }
        }

    // Handler matches message objects by identity, so each appId keeps one boxed instance.
    private fun timeoutToken(appId: Long): Any = timeoutTokens.getOrPut(appId) { appId }

    private fun disableJsIfClosed(appId: Long, appCache: AppCache) {
        if ((openCounts[appId] ?: 0) <= 0) {
            appCache.webView.settings.javaScriptEnabled = false
        }
    }

    override fun evictAll() {
        cache.evictAll()
        // Cancels every what 0 message whatever its token, so no stale removal fires on an empty
        // cache.
        timeoutHandler.removeMessages(0)
    }

    override operator fun get(appId: Long): AppCache? = cache[appId]

    override fun has(appId: Long): Boolean = cache.has(appId)

    override fun put(appId: Long, entry: AppCache): AppCache? = cache.put(appId, entry)

    override fun onWebAppClose(appId: Long) {
        // Floored at zero: a count of 1 becomes 0, and extra closes leave 0.
        openCounts[appId] = (openCounts[appId] ?: 0).let { if (it > 0) it - 1 else 0 }
        if ((openCounts[appId] ?: 0) <= 0) {
            get(appId)?.apply {
                js.bridge.release()
                webView?.webChromeClient = null
                // The app may be reopened within the three seconds, so disableJsIfClosed checks
                // the count again.
                webView?.postDelayed(
                    { disableJsIfClosed(appId, this) },
                    TimeUnit.SECONDS.toMillis(3)
                )
            }
            pendingActions[appId]?.forEach { it.invoke() }
            pendingActions.remove(appId)
            // The shared token lets onWebAppOpen and the listener cancel exactly this app's
            // message.
            val msg = Message.obtain(timeoutHandler, 0, timeoutToken(appId))
            timeoutHandler.sendMessageDelayed(msg, removeDelayMillis)
        }
    }

    override fun onWebAppOpen(appId: Long) {
        openCounts[appId] = (openCounts[appId] ?: 0) + 1
        timeoutHandler.removeMessages(0, timeoutToken(appId))
    }

    override fun remove(appId: Long): AppCache? = cache.remove(appId)

    private companion object {
        const val MAX_CACHE_SIZE: Int = 2
    }
}
