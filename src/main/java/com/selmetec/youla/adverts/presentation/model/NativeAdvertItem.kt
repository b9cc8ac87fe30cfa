/*
 * Wraps a native ad as a list item: diffing matches items by stable id and compares their contents
 * by the wrapped ad's equality.
 */
package com.selmetec.youla.adverts.presentation.model

import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.nativead.INativeAd
import com.selmetec.youla.utils.ViewType

data class NativeAdvertItem constructor(
    override val item: INativeAd
): AdapterItem, AdvertItem {
    /**
     * Computed once, at construction, from this instance.
     */
    override val stableId = ViewType.generateStableId(this)

    override fun contentsTheSame(item: AdapterItem): Boolean {
        return item is NativeAdvertItem && this.item == item.item
    }

    override fun itemsTheSame(item: AdapterItem): Boolean {
        return item is NativeAdvertItem && stableId == item.stableId
    }

    override fun shouldCompareContents(): Boolean = true
}
