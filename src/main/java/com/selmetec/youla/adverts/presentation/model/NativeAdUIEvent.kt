/*
 * Each event carries its ad, so subscribers to the UI event stream can tell which ad was bound or
 * recycled.
 */
package com.selmetec.youla.adverts.presentation.model

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.nativead.INativeAd

/**
 * [UIEvent]s for binding and recycling native advertisements.
 */
sealed class NativeAdUIEvent : UIEvent {
    class RecycleNativeAdvert(val nativeAd: INativeAd) : NativeAdUIEvent()
    class BindNativeAdvert(val nativeAd: INativeAd) : NativeAdUIEvent()
}
