/*
 * Exposes one native ad manager and the ad items it serves.
 */
package com.selmetec.youla.messenger.providers

import com.selmetec.youla.adverts.api.domain.NativeAdManager

interface MessengerAdsProvider {
    val nativeAdManager: NativeAdManager
    val items: List<MessengerAdItem>
}
