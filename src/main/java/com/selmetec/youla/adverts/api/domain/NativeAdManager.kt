/*
 * Exposes an ad event stream and the current ad, with loading and clearing.
 */
package com.selmetec.youla.adverts.api.domain

import io.reactivex.Observable

const val ADS_MIN_CNT = 4

interface NativeAdManager {
    val eventsProxy: Observable<NativeAdEvent>
    val ad: INativeAd?

    fun loadMore(count: Int)

    fun clear()
}
