/*
 * Holds a document row's title, corner rounding flags and meta with a url.
 */
package com.selmetec.youla.wallet.documents.presentation.model

import com.selmetec.youla.presentation.model.AdapterItem

data class WalletDocumentItem(
    val title: String,
    val isRoundedTop: Boolean = false,
    val isRoundedBottom: Boolean = false,
    override val meta: WalletDocumentItemMeta
) : AdapterItem {

    /**
     * True only when both rounding flags are set.
     */
    val isRoundedAllCorners: Boolean
        get() = isRoundedBottom && isRoundedTop

    /**
     * Identity needs both title and meta to be equal, so changes to the rounding flags keep the
     * same item.
     */
    override fun itemsTheSame(item: AdapterItem) =
        item is WalletDocumentItem && item.title == title && item.meta == meta

    override fun contentsTheSame(item: AdapterItem) =
        item is WalletDocumentItem && this == item
}
