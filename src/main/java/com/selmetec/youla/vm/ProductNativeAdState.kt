/*
 * Immutable view state for a native ad slot; every flag defaults to false and the ad to null.
 */
package com.selmetec.youla.vm

import com.selmetec.youla.adverts.presentation.model.AdMobNativeAdvertItem

class ProductNativeAdState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val nativeAd: AdMobNativeAdvertItem? = null,
    val hide: Boolean = false,
    val showEmpty: Boolean = false
)
