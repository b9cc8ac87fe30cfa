/*
 * Defines a year tab entry whose identity is its title alone, so flipping isSelected counts as a
 * content change of the same tab rather than as a new item.
 */
package com.selmetec.youla.wallet.ui.documents.tab

import com.selmetec.youla.models.AdapterItem

data class WalletYearItem(
    val title: String,
    val isSelected: Boolean = false
) : AdapterItem {

    override fun contentsTheSame(item: AdapterItem): Boolean =
        item is WalletYearItem && item == this

    override fun itemsTheSame(item: AdapterItem): Boolean =
        item is WalletYearItem && item.title == title
}
