package com.selmetec.youla.adverts.presentation.model

import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.list.AdapterItemMeta
import com.selmetec.youla.nativead.MtNativeBannerAd

data class AdMtBanner(
    override val item: MtNativeBannerAd
) : AdapterItem, AdvertItem {
    /**
     * Reference identity on nativeAd, unlike the equals check in the AdMob item.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean =
        item is AdMtBanner && this.item.nativeAd === item.item.nativeAd

    override fun itemsTheSame(item: AdapterItem): Boolean =
        item is AdMtBanner
    override val meta: AdapterItemMeta = AdMtMeta(item.adapterClassName)
}
