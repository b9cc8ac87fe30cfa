/*
 * Wraps an MtNativeBannerAd as a list item, tagged with the ad's adapter class name as metadata.
 */
package com.selmetec.youla.adverts.presentation.model

import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.list.AdapterItemMeta
import com.selmetec.youla.nativead.MtNativeBannerAd

data class AdMtBanner(
    override val item: MtNativeBannerAd
) : AdapterItem, AdvertItem {
    override fun contentsTheSame(item: AdapterItem): Boolean =
        // MtNativeBannerAd's equals is that same reference check on its wrapped ad
        item is AdMtBanner && this.item == item.item

    override fun itemsTheSame(item: AdapterItem): Boolean =
        item is AdMtBanner
    /**
     * This value is computed once, when the item is created, and it may be null, as AdMtMeta
     * allows.
     */
    override val meta: AdapterItemMeta = AdMtMeta(item.getAdapterClassName())
}
