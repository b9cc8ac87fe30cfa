/*
 * Empty-state row of the transactions list, with a title and subtitle that both default to empty.
 */
package com.selmetec.youla.wallet.ui.balance.transactions

import com.selmetec.youla.models.AdapterItem

data class WalletTransactionEmptyItem(
        val title: String = "",
        val subtitle: String = ""
): AdapterItem {

    override fun contentsTheSame(item: AdapterItem): Boolean =
            item is WalletTransactionEmptyItem &&
                    item == this

    /**
     * Any two empty items are the same row, so only a change of text counts as an update.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean =
            item is WalletTransactionEmptyItem
}
