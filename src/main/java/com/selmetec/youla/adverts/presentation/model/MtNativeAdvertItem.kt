package com.selmetec.youla.adverts.presentation.model

import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.list.AdapterItemMeta
import com.selmetec.youla.nativead.MtMediationNativeAd
import com.selmetec.youla.utils.ViewType

/**
 * This class implements an [AdapterItem] that represents an advertisement item.
 *
 * @property item The advertisement item.
 * @property isSmallAdv Indicates whether the advertisement is small.
 */
data class MtNativeAdvertItem constructor(
    override val item: MtMediationNativeAd,
    val isSmallAdv: Boolean = false
) : AdapterItem, AdvertItem {
    /**
     * Built once from the ad at construction, so it does not change if the ad's banner fields
     * change later.
     */
    override val meta: AdapterItemMeta = AdMediationMtMeta(
        item.getBannerType(),
        item.getAnalyticBannerType(),
        item.getSlotId(),
    )
    /**
     * Declared in the body, so the data class equals ignores it. itemsTheSame relies on it
     * instead.
     */
    override val stableId = ViewType.generateStableId(this)

    override fun contentsTheSame(item: AdapterItem): Boolean {
        // Compares only the wrapped ad. isSmallAdv does not count here.
        return item is MtNativeAdvertItem && this.item == item.item
    }

    override fun itemsTheSame(item: AdapterItem): Boolean {
        return item is MtNativeAdvertItem && stableId == item.stableId
    }

    override fun shouldCompareContents(): Boolean = true
}
