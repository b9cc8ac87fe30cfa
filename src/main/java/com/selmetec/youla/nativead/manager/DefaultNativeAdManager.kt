/*
 * Keeps a cache of loaded native ads, hands them out one by one, and tops the cache up through a
 * primary loader or an optional fallback loader. Loader events go through handleEvent. It first
 * republishes each event on eventProxySubject, then updates state: AdLoad fills the cache, AdLoad
 * and NoAd decrement the pending-load counter, LoadFallback starts the fallback, and DisableFb
 * stores an expiry time. Loaders are created lazily and subscribed once, on the first loadMore or
 * fallback load. getCacheIndex advances on every getForPosition call; start, reset and clear
 * rewind it to zero.
 */
package com.selmetec.youla.nativead.manager

import android.content.SharedPreferences

import com.selmetec.youla.nativead.INativeAd
import com.selmetec.youla.nativead.NativeAdEvent
import com.selmetec.youla.nativead.cache.AdvertSession
import com.selmetec.youla.nativead.loaders.INativeAdLoader
import com.selmetec.youla.nativead.models.ListPositionData
import com.selmetec.youla.utils.YTimeHelper
import com.selmetec.youla.utils.rx.CompositeDisposablesMap

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

open class DefaultNativeAdManager(
    private val sharedPreferences: SharedPreferences,
    private val cache: AdvertSession,
    val createLoader: () -> INativeAdLoader,
    val createFallbackLoader: () -> INativeAdLoader?,
) :
    NativeAdManager {

    /**
     * Measured in list positions, added on each side of the visible range.
     */
    private val SHOW_DELTA = 20
    internal val disposable = CompositeDisposablesMap()
    /**
     * Counts loads started minus AdLoad/NoAd results received, which caps how many requests are
     * pending.
     */
    private val loadsCounter = AtomicInteger(0)
    /**
     * The next cache index to hand out.
     */
    private val getCacheIndex = AtomicInteger(0)

    internal val loader by lazy { createLoader() }
    internal val fallbackLoader by lazy { createFallbackLoader() }

    protected val eventProxySubject = PublishSubject.create<NativeAdEvent>()
    /**
     * Whether InitAdLoad has been emitted since the last clear.
     */
    private val inited = AtomicBoolean(false)

    // Subscribes to the main loader's events on first access only
    private val initOnce by lazy {
        disposable.put("loader", loader.events.subscribe { handleEvent(it) })
        true
    }

    // Subscribes to the fallback loader's events on first access only
    private val initFallbackOnce by lazy {
        fallbackLoader?.events?.subscribe { handleEvent(it) }?.let { disposable.put("loader_fallback", it) }
        true
    }

    val size get() = cache.size

    override val eventsProxy: Observable<NativeAdEvent>
        get() = eventProxySubject

    override fun reset() {
        getCacheIndex.set(0)
        cache.reset()
    }

    override fun start() {
        getCacheIndex.set(0)
    }

    override fun getForPosition(pos: Int, lp: ListPositionData): INativeAd? {
        // The index is consumed even when the position is out of range and null is returned.
        val index = getCacheIndex.getAndIncrement()
        if (!isInRange(pos, lp)) return null
        val nativeAd = cache.get(index)
        // The refill check runs after the read. Whenever fewer than two ads are cached, two more
        // are requested.
        if (cache.size < 2) {
            loadMore(2)
        }
        return nativeAd
    }

    override fun loadMore(count: Int) {
        // Reading initOnce subscribes to the loader before any load starts, so no result is
        // missed.
        initOnce
        if (count <= 0) return
        eventProxySubject.onNext(NativeAdEvent.LoadMore())
        val cacheSize = cache.size
        val counterSize = loadsCounter.get()
        // Example: with count 2, cache size 1 and counter 3, 3 < 4, so loads run; with counter 4
        // they do not. In each of the count rounds the primary loader is tried first, then the
        // fallback; if neither can load, that round does nothing.
        if (cacheSize < count && counterSize < count + 2) {
            for (it in 0 until count) {
                if (loader.canLoad) {
                    loader.load()
                    loadsCounter.incrementAndGet()
                } else if (fallbackLoader?.canLoad == true) {
                    subscribeFallbackWithLoad()
                    loadsCounter.incrementAndGet()
                }
            }
        }
    }

    override fun clear() {
        getCacheIndex.set(0)
        loadsCounter.set(0)
        cache.reset()
        // Subscriptions are kept; only the first AdLoad after this emits InitAdLoad again.
        inited.set(false)
    }

    override fun recycle(nativeAd: INativeAd) {
        cache.recycle(nativeAd)
    }

    private fun handleAdLoadEvent(it: NativeAdEvent.AdLoad) {
        loadsCounter.decrementAndGet()
        cache.add(it.nativeAd)
        // getAndSet guarantees InitAdLoad is sent once per clear cycle, even if loads race.
        if (!inited.getAndSet(true)) {
            eventProxySubject.onNext(NativeAdEvent.InitAdLoad())
        }
    }

    private fun subscribeFallbackWithLoad() {
        // Subscribes before loading, so the fallback's first result is handled.
        initFallbackOnce
        fallbackLoader?.load()
    }

    private fun handleDisableFb(it: NativeAdEvent.DisableFb) {
        sharedPreferences.edit()
            .putLong(SP_FB_DISABLED_TO, YTimeHelper.getCurrentTimeSeconds() + it.duration)
            .apply()
    }

    internal fun handleEvent(it: NativeAdEvent) {
        // Every event is forwarded before it is handled, including click and show events, which
        // change no state.
        eventProxySubject.onNext(it)
        when (it) {
            is NativeAdEvent.AdLoad -> {
                handleAdLoadEvent(it)
            }
            is NativeAdEvent.NoAd -> loadsCounter.decrementAndGet()
            is NativeAdEvent.AdClick,
            is NativeAdEvent.AdShow -> {
            }
            is NativeAdEvent.LoadFallback -> {
                subscribeFallbackWithLoad()
            }
            is NativeAdEvent.DisableFb -> handleDisableFb(it)
            else -> Unit
        }
    }

    /**
     * Inclusive range: with visible positions 30..40, positions 10..60 qualify.
     */
    private fun isInRange(pos: Int, lp: ListPositionData) =
        pos >= lp.firstVisiblePosition - SHOW_DELTA && pos <= lp.lastVisiblePosition + SHOW_DELTA
}
