/*
 * Holds one support option for the bottom-sheet list: its icon, title, the link a click opens and
 * the key sent to analytics.
 */
package com.selmetec.youla.bottom_sheets.support.presentation

import com.selmetec.youla.models.AdapterItem

data class SupportBottomSheetItem(val iconUrl: String,
                                  val title: String,
                                  val serviceUrl: String,
                                  val serviceKey: String) : AdapterItem {
    /**
     * Any two items of this type count as the same entry, so equals alone decides whether the row
     * changed.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean = item is SupportBottomSheetItem

    override fun contentsTheSame(item: AdapterItem): Boolean = this == item

    override fun shouldCompareContents(): Boolean = true

}
