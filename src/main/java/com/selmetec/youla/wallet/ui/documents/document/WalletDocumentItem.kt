/*
 * Row model for one wallet document, with its title, corner rounding flags and a meta whose URL a
 * click sends out.
 */
package com.selmetec.youla.wallet.ui.documents.document

import com.selmetec.youla.models.AdapterItem

data class WalletDocumentItem(
    val title: String,
    val isRoundedTop: Boolean = false,
    val isRoundedBottom: Boolean = false,
    override val meta: WalletDocumentItemMeta,
) : AdapterItem {
    /**
     * True only when both flags are set.
     */
    val isRoundedAllCorners = isRoundedBottom && isRoundedTop

    /**
     * Identity is the title plus the meta, so a change in rounding alone counts as the same row
     * with changed contents.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean {
        return item is WalletDocumentItem
                && item.title == title
                && item.meta == meta
    }

    override fun contentsTheSame(item: AdapterItem): Boolean {
        return item is WalletDocumentItem
                && this == item
    }
}
