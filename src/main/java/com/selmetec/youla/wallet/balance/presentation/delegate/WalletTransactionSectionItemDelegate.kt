/*
 * Handles section heading rows in the wallet transaction list. Unlike the other delegates in this
 * package, it takes no constructor arguments, so its holders get only the parent view.
 */
package com.selmetec.youla.wallet.balance.presentation.delegate

import android.view.ViewGroup
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.wallet.balance.presentation.model.WalletTransactionSectionItem
import com.selmetec.youla.wallet.balance.presentation.view_holder.WalletTransactionSectionViewHolder

class WalletTransactionSectionItemDelegate : YListDelegate<WalletTransactionSectionItem, WalletTransactionSectionViewHolder>() {

    /**
     * A type check only; the list and the position are not used.
     */
    override fun isForViewType(
            item: AdapterItem,
            items: MutableList<AdapterItem>,
            position: Int
    ): Boolean = item is WalletTransactionSectionItem

    override fun onCreateViewHolder(parent: ViewGroup): WalletTransactionSectionViewHolder {
        return WalletTransactionSectionViewHolder(parent)
    }
}
