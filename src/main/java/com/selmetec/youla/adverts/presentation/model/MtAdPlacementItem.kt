/*
 * List item for a mediation native ad slot, identified by id for diffing. contentsTheSame compares
 * the manager and the ad using their equals. The meta falls back to the interface default until
 * dynamicMeta is set.
 */
package com.selmetec.youla.adverts.presentation.model

import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.list.AdapterItemMeta
import com.selmetec.youla.nativead.MtMediationNativeAd
import com.selmetec.youla.nativead.NativeAdManager

data class MtAdPlacementItem(
    val id: Long,
    val adManager: NativeAdManager? = null,
    val nativeAd: MtMediationNativeAd? = null,
) : AdapterItem {

    /**
     * Declared outside the constructor, so it is left out of the data class equals, hashCode and
     * copy; a copy starts with null meta.
     */
    var dynamicMeta: AdMediationMtMeta? = null

    override val meta: AdapterItemMeta
        get() = dynamicMeta ?: super.meta

    override fun itemsTheSame(other: AdapterItem): Boolean {
        return other is MtAdPlacementItem && other.id == id
    }

    @Deprecated("override contentsTheSame to true, when you don't need check contents", ReplaceWith("delete"))
    override fun shouldCompareContents(): Boolean {
        return super.shouldCompareContents()
    }

    override fun contentsTheSame(other: AdapterItem): Boolean {
        return (other is MtAdPlacementItem) &&
                (other.adManager == adManager && other.nativeAd == nativeAd)
    }
}
