/*
 * Contract for an ad source that publishes ad events as an Observable, returns an ad or null for a
 * list position, loads more on request and takes ads back through recycle.
 */
package com.selmetec.youla.nativead.manager

import com.selmetec.youla.nativead.INativeAd
import com.selmetec.youla.nativead.NativeAdEvent
import com.selmetec.youla.nativead.models.ListPositionData

import io.reactivex.Observable

interface NativeAdManager {
    val eventsProxy: Observable<NativeAdEvent>
    fun reset()
    fun getForPosition(pos: Int, lp: ListPositionData): INativeAd?
    fun start()
    fun loadMore(count: Int)
    fun clear()
    fun recycle(nativeAd: INativeAd)
}
