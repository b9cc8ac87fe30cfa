/*
 * Closed set of ad events, so a when over them can be exhaustive.
 */
package com.selmetec.youla.adverts.api.domain

sealed class NativeAdEvent {
    class NoAd(val nativeAd: INativeAd?) : NativeAdEvent()
    class AdLoad(val nativeAd: INativeAd) : NativeAdEvent()
    class LoadMore : NativeAdEvent()
    class InitAdLoad : NativeAdEvent()
}
