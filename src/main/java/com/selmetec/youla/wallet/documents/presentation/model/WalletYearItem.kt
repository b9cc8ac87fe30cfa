/*
 * Holds a year row's title, selection flag and meta carrying the year number.
 */
package com.selmetec.youla.wallet.documents.presentation.model

import com.selmetec.youla.presentation.model.AdapterItem

data class WalletYearItem(
    val title: String,
    val isSelected: Boolean = false,
    override val meta: WalletYearItemMeta
) : AdapterItem {

    /**
     * Identity uses only title, so toggling selection changes content, not identity.
     */
    override fun itemsTheSame(item: AdapterItem) =
        item is WalletYearItem && item.title == title

    override fun contentsTheSame(item: AdapterItem) =
        item is WalletYearItem && item == this
}
