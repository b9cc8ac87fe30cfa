/*
 * Defines a closed set of native ad event kinds. AdLoad, AdClick and AdShow carry an INativeAd,
 * DisableFb carries a duration, and the rest carry no data.
 */
package com.selmetec.youla.nativead

sealed class NativeAdEvent {

    class AdLoad(val nativeAd: INativeAd) : NativeAdEvent()
    class InitAdLoad : NativeAdEvent()
    class NoAd(nativeAd: INativeAd?) : NativeAdEvent()
    class AdClick(val nativeAd: INativeAd) : NativeAdEvent()
    class AdShow(val nativeAd: INativeAd) : NativeAdEvent()
    class LoadFallback : NativeAdEvent()
    class DisableFb(val duration: Long) : NativeAdEvent()
    class LoadMore : NativeAdEvent()
}
