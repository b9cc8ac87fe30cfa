/*
 * Extends NativeAd.NativeAdListener with empty default bodies for every callback, so implementers
 * override only the load, no-ad, show, click or video events they need.
 */
package ru.albenix.amru.utils

import com.my.target.common.models.IAdLoadingError
import com.my.target.nativeads.NativeAd
import com.my.target.nativeads.banners.NativePromoBanner

interface NativeAdListener : NativeAd.NativeAdListener {

    override fun onLoad(banner: NativePromoBanner, ad: NativeAd) {}
    override fun onNoAd(reason: IAdLoadingError, ad: NativeAd) {}
    override fun onShow(ad: NativeAd) {}
    override fun onClick(ad: NativeAd) {}
    override fun onVideoPlay(ad: NativeAd) {}
    override fun onVideoPause(ad: NativeAd) {}
    override fun onVideoComplete(ad: NativeAd) {}
}
