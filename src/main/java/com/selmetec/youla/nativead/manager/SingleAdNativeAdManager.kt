/*
 * Ad manager built on one loader and one cache: every loader event passes through handleEvent,
 * which caches loaded ads and then republishes the event on its own subject. It serves whatever
 * the cache holds at index 0 regardless of list position. Loading happens only through loadMore,
 * and start does nothing.
 */
package com.selmetec.youla.nativead.manager

import com.selmetec.youla.nativead.INativeAd
import com.selmetec.youla.nativead.NativeAdEvent
import com.selmetec.youla.nativead.cache.AdvertSession
import com.selmetec.youla.nativead.loaders.INativeAdLoader
import com.selmetec.youla.nativead.models.ListPositionData
import com.selmetec.youla.utils.rx.CompositeDisposablesMap

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject

class SingleAdNativeAdManager(
        private val cache: AdvertSession,
        private val loader: INativeAdLoader
) : NativeAdManager {

    private val disposable = CompositeDisposablesMap()
    private val eventProxySubject = PublishSubject.create<NativeAdEvent>()

    init {
        // The subscription is made at construction, so every loader event from then on goes
        // through handleEvent.
        disposable.put("loader", loader
            .events
            .subscribe(Consumer<NativeAdEvent> {
            handleEvent(it)
        }))
    }

    /**
     * Backed by a PublishSubject, so subscribers only receive events emitted after they subscribe.
     */
    override val eventsProxy: Observable<NativeAdEvent>
        get() = eventProxySubject

    override fun reset() {
        cache.reset()
    }

    override fun getForPosition(pos: Int, lp: ListPositionData): INativeAd? {
        // pos and lp are ignored, so every position asks the cache for index 0.
        return cache.get(0)
    }

    /**
     * Left empty; loading is driven only by loadMore.
     */
    override fun start() {

    }

    override fun loadMore(count: Int) {
        if (count <= 0) return
        // A LoadMore event is published even when nothing is loaded afterwards.
        eventProxySubject.onNext(NativeAdEvent.LoadMore())
        // Example: count 3 with 1 cached ad tries load 3 times and skips any try while canLoad is
        // false; with 3 or more cached ads, nothing loads.
        if (cache.size < count) {
            for (i in 0 until count) {
                if (loader.canLoad) {
                    loader.load()
                }
            }
        }
    }

    /**
     * Behaves like reset: both only reset the cache.
     */
    override fun clear() {
        cache.reset()
    }

    override fun recycle(nativeAd: INativeAd) {
        cache.recycle(nativeAd)
    }

    private fun handleAdLoadEvent(event: NativeAdEvent.AdLoad) {
        cache.add(event.nativeAd)
    }

    private fun handleEvent(event: NativeAdEvent) {
        // The ad is cached before the event is published, so a subscriber reacting to AdLoad
        // synchronously finds it in the cache.
        when (event) {
            is NativeAdEvent.AdLoad -> handleAdLoadEvent(event)
            else -> Unit
        }
        eventProxySubject.onNext(event)
    }
}
