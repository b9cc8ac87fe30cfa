/*
 * Row model for one support option: its icon, title, the link to open, and the service key
 * reported to analytics.
 */
package com.selmetec.youla.support.impl.internal.presentation

import com.selmetec.youla.presentation.model.AdapterItem

data class SupportBottomSheetItem(
    val iconUrl: String,
    val title: String,
    val serviceUrl: String,
    val serviceKey: String
) : AdapterItem {

    /**
     * Any two rows of this type count as the same item, so only contentsTheSame tells them apart.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean =
        item is SupportBottomSheetItem

    override fun contentsTheSame(item: AdapterItem): Boolean =
        (item as? SupportBottomSheetItem)?.let { otherItem ->
            otherItem == this
        } ?: false

    override fun shouldCompareContents(): Boolean = true
}
