/*
 * Wraps an AdMob native ad as a list item, and builds its metadata once from the ad's banner type
 * and analytic banner type.
 */
package com.selmetec.youla.adverts.presentation.model

import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.list.AdapterItemMeta
import com.selmetec.youla.nativead.AdMobNativeAd

data class AdMobNativeAdvertItem(
    override val item: AdMobNativeAd,
    val isSmallAdv: Boolean = false
) : AdapterItem, AdvertItem {
    override val meta: AdapterItemMeta = AdMobMeta(
        item.getBannerType(),
        item.getAnalyticBannerType(),
    )

    override fun contentsTheSame(item: AdapterItem): Boolean =
        item is AdMobNativeAdvertItem && this.item.nativeAd == item.item.nativeAd

    /**
     * Any two items of this class match here, so only contentsTheSame, which compares the wrapped
     * nativeAd with ==, tells them apart.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean =
        item is AdMobNativeAdvertItem
}
