/*
 * Contract for a native ad source that hands out ads, loads more, exposes events and clears.
 */
package com.selmetec.youla.nativead

import io.reactivex.Observable

const val ADS_MIN_CNT = 4

interface NativeAdManager {

    fun getAd(): INativeAd?

    fun loadMore(count: Int)

    fun getEventsProxy(): Observable<NativeAdEvent>

    fun clear();
}
