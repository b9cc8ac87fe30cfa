package com.selmetec.youla.nativead.cache

import com.selmetec.youla.nativead.INativeAd
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Keeps loaded ads not shown yet in a FIFO queue, and the ads handed out for the last windowSize
 * list indexes. Asking again for an index of the window gives the same ad. When no fresh ad is
 * left and the window is full, the least recently used ad of the window moves to the new index.
 * size counts the fresh ads only.
 */
class WindowLruAdvertSession(private val windowSize: Int) : AdvertSession {

    private val freshAds = ConcurrentLinkedQueue<INativeAd>()

    private val window = LinkedHashMap<Int, INativeAd>(16, 0.75f, true)

    override val size: Int
        get() = freshAds.size

    override fun add(nativeAd: INativeAd) {
        freshAds.add(nativeAd)
    }

    override operator fun get(index: Int): INativeAd? = synchronized(window) {
        window[index]?.let { return it }
        val ad = freshAds.poll() ?: takeLeastRecentlyUsed() ?: return null
        window[index] = ad
        while (window.size > windowSize.coerceAtLeast(1)) {
            window.remove(window.keys.first())
        }
        ad
    }

    private fun takeLeastRecentlyUsed(): INativeAd? {
        if (window.isEmpty() || window.size < windowSize) return null
        val eldest = window.keys.first()
        return window.remove(eldest)
    }

    override fun reset() {
        freshAds.clear()
        synchronized(window) { window.clear() }
    }

    override fun recycle(ad: INativeAd) {
        synchronized(window) {
            window.values.removeAll { it === ad }
        }
    }
}
