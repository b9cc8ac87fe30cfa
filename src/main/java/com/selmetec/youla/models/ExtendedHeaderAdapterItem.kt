/*
 * Header row with a title and a subtitle. Any two such items count as the same row, and data class
 * equality detects content changes.
 */
package com.selmetec.youla.models

data class ExtendedHeaderAdapterItem(
    val title: String,
    val subtitle: String
) : AdapterItem {

    override fun itemsTheSame(item: AdapterItem): Boolean =
            item is ExtendedHeaderAdapterItem

    override fun contentsTheSame(item: AdapterItem): Boolean =
            this == item
}
