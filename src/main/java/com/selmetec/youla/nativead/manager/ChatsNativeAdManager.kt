/*
 * Behaves like DefaultNativeAdManager and adds sendNoAd. sendNoAd pushes NoAd(null) straight onto
 * the proxy stream, bypassing handleEvent, so neither the load counter nor the cache changes.
 */
package com.selmetec.youla.nativead.manager

import android.content.SharedPreferences

import com.selmetec.youla.nativead.NativeAdEvent
import com.selmetec.youla.nativead.cache.AdvertSession
import com.selmetec.youla.nativead.loaders.INativeAdLoader

class ChatsNativeAdManager(
    sharedPreferences: SharedPreferences,
    cache: AdvertSession,
    createLoader: () -> INativeAdLoader,
    createFallbackLoader: () -> INativeAdLoader?
) : DefaultNativeAdManager(
    sharedPreferences,
    cache,
    createLoader,
    createFallbackLoader
) {

    fun sendNoAd(){
        eventProxySubject.onNext(NativeAdEvent.NoAd(null))
    }
}
