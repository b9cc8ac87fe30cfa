/*
 * Delegate that sends every WalletTransactionSectionItem to a new
 * WalletTransactionSectionViewHolder. It takes no processor because that holder sends no events.
 */
package com.selmetec.youla.wallet.ui.balance.transactions

import android.view.ViewGroup
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.models.AdapterItem

internal class WalletTransactionSectionItemDelegate :
    YListDelegate<WalletTransactionSectionItem, WalletTransactionSectionViewHolder>() {
    /**
     * Only the item type decides the match.
     */
    override fun isForViewType(
        item: AdapterItem,
        items: List<AdapterItem>,
        position: Int
    ): Boolean = item is WalletTransactionSectionItem

    override fun onCreateViewHolder(parent: ViewGroup): WalletTransactionSectionViewHolder =
        WalletTransactionSectionViewHolder(parent)
}
