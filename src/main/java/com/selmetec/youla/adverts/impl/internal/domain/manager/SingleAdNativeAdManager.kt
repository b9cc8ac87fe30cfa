/*
 * Serves ads for one ad slot from an AdvertSession filled by a loader whose events it subscribes
 * to on construction. Each AdLoad is cached, and every loader event is then re-sent on
 * eventsProxy. Reading ad takes the current ad from the cache and reports a bind or a failed bind.
 * loadMore asks the loader for more ads when the cache holds fewer than requested.
 */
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

/**
 * Менеджер рекламы для одиночного рекламного места.
 */
internal class SingleAdNativeAdManager(
        val cache: AdvertSession,
        val loader: INativeAdLoader,
        val nativeAdAnalyticDelegate: NativeAdAnalyticDelegate?
) : NativeAdManager {

    private val disposables = CompositeDisposablesMap()
    private val eventsSubject = PublishSubject.create<NativeAdEvent>()

    /**
     * The subscription lasts as long as the manager, under the key "loader". clear() does not
     * dispose it, so loader events still arrive after a clear.
     */
    init {
        disposables.put(
                "loader",
                loader.getEvents().subscribe { dispatchEvent(it) }
        )
    }

    private fun addLoadedAd(event: NativeAdEvent.AdLoad) {
        cache.add(event.nativeAd)
    }

    private fun dispatchEvent(event: NativeAdEvent) {
        // The ad is cached before subscribers get AdLoad, so a getAd call made synchronously from
        // that handler sees it.
        when (event) {
            is NativeAdEvent.AdLoad -> addLoadedAd(event)
            else -> Unit
        }
        eventsSubject.onNext(event)
    }

    override fun clear() {
        cache.reset()
        loader.clear()
    }

    override val eventsProxy: Observable<NativeAdEvent>
        get() = eventsSubject

    /**
     * Each read of ad sends one analytics call, so reading it twice reports twice.
     */
    override val ad: INativeAd? get() {
        val nativeAd = cache.get()
        if (nativeAd == null) {
            nativeAdAnalyticDelegate?.sendAdvertFailBind()
        } else {
            nativeAdAnalyticDelegate?.sendAdvertBind(nativeAd.bannerType, nativeAd.slotId)
        }
        return nativeAd
    }

    override fun loadMore(count: Int) {
        if (count > 0) {
            eventsSubject.onNext(NativeAdEvent.LoadMore())

            // Loads happen only when the cache holds fewer than count ads, and then up to count
            // times, not count minus size. With count 3 and 1 cached, load is tried three times,
            // each gated by canLoad. With 3 cached, only LoadMore is emitted.
            if (cache.getSize() < count) {
                for (i in 0 until count) {
                    if (loader.canLoad) {
                        loader.load()
                    }
                }
            }
        }
    }
}
