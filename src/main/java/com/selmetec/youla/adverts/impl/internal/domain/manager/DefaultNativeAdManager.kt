package com.selmetec.youla.adverts.impl.internal.domain.manager

import com.selmetec.youla.adverts.api.domain.INativeAd
import com.selmetec.youla.adverts.api.domain.NativeAdAnalyticDelegate
import com.selmetec.youla.adverts.api.domain.NativeAdEvent
import com.selmetec.youla.adverts.api.domain.NativeAdManager
import com.selmetec.youla.adverts.impl.internal.domain.cache.AdvertSession
import com.selmetec.youla.adverts.impl.internal.domain.loader.INativeAdLoader
import com.selmetec.youla.utils.rx.CompositeDisposablesMap
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Keeps a session of loaded ads for a list and tops it up on demand. The loader is built on first
 * use from [loaderDelegate]; its events reach [eventsProxy] before they are handled here.
 */
open class DefaultNativeAdManager(
    private val cache: AdvertSession,
    private val loaderDelegate: () -> INativeAdLoader,
    private val analyticDelegate: NativeAdAnalyticDelegate
) : NativeAdManager {

    private val disposables = CompositeDisposablesMap()

    /**
     * Requests in flight: raised per load, lowered on AdLoad or NoAd.
     */
    private val loadsCounter = AtomicInteger(0)
    private val inited = AtomicBoolean(false)

    internal val loader by lazy { loaderDelegate() }

    protected val eventProxySubject: PublishSubject<NativeAdEvent> = PublishSubject.create()

    // Subscribes to the loader's events on first access only.
    private val initOnce by lazy {
        disposables.put("loader", loader.getEvents().subscribe { handleEvent(it) })
        true
    }

    override val eventsProxy: Observable<NativeAdEvent>
        get() = eventProxySubject

    override val ad: INativeAd?
        get() {
            val nativeAd = cache.get()
            if (nativeAd == null) {
                analyticDelegate.sendAdvertFailBind()
            } else {
                analyticDelegate.sendAdvertBind(nativeAd.bannerType, nativeAd.slotId)
            }
            // Tops the session up whenever it drops below 2 ads.
            if (cache.getSize() < 2) {
                loadMore(2)
            }
            return nativeAd
        }

    override fun loadMore(count: Int) {
        // Subscribes to the loader before any load so no result is missed.
        initOnce
        if (count <= 0) return
        eventProxySubject.onNext(NativeAdEvent.LoadMore())
        // With count 2 and an empty session, 3 requests in flight still load 2 more; 4 load none.
        if (cache.getSize() < count && loadsCounter.get() < count + 2) {
            for (i in 0 until count) {
                if (loader.canLoad) {
                    loader.load()
                    loadsCounter.incrementAndGet()
                }
            }
        }
    }

    override fun clear() {
        loadsCounter.set(0)
        cache.reset()
        loader.clear()
        // The next AdLoad emits InitAdLoad again.
        inited.set(false)
    }

    private fun handleEvent(event: NativeAdEvent) {
        eventProxySubject.onNext(event)
        when (event) {
            is NativeAdEvent.AdLoad -> {
                loadsCounter.decrementAndGet()
                cache.add(event.nativeAd)
                if (!inited.getAndSet(true)) {
                    eventProxySubject.onNext(NativeAdEvent.InitAdLoad())
                }
            }
            is NativeAdEvent.NoAd -> loadsCounter.decrementAndGet()
            else -> Unit
        }
    }
}
