/*
 * List item for a native ad slot, holding its manager, loaded ad and label layout, with an
 * optional meta set after construction.
 */
package com.selmetec.youla.adverts.api.presentation.mt

import com.selmetec.youla.adverts.api.domain.MtMediationNativeAd
import com.selmetec.youla.adverts.api.domain.NativeAdManager
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.AdapterItemMeta

data class MtAdPlacementItem(
    val id: Long,
    val adManager: NativeAdManager? = null,
    val nativeAd: MtMediationNativeAd? = null,
    val labelConfig: LabelConfig = LabelConfig()
) : AdapterItem {

    /**
     * Declared in the body, so it is left out of the data class equals, hashCode and copy; when
     * non-null it replaces the default meta.
     */
    var dynamicMeta: AdMediationMtMeta? = null

    override fun itemsTheSame(item: AdapterItem): Boolean {
        return item is MtAdPlacementItem && item.id == id
    }

    /**
     * Compares only manager and ad, so a change in labelConfig alone does not count as a content
     * change.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean {
        return if (item is MtAdPlacementItem) {
            return item.adManager == adManager && item.nativeAd == nativeAd
        } else {
            false
        }
    }

    override val meta: AdapterItemMeta
        get() {
            // Read into a local so the null check holds even though the property is mutable.
            val meta = dynamicMeta
            return if (meta != null) meta else super.meta
        }
}
