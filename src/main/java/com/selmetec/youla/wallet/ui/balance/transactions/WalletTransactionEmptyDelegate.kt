/*
 * Claims every WalletTransactionEmptyItem, whatever its position or neighbours, and builds its
 * holder from the parent alone, without passing any event processor.
 */
package com.selmetec.youla.wallet.ui.balance.transactions

import android.view.ViewGroup
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.models.AdapterItem

class WalletTransactionEmptyDelegate : YListDelegate<WalletTransactionEmptyItem, WalletTransactionEmptyViewHolder>() {


    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean =
            item is WalletTransactionEmptyItem

    override fun onCreateViewHolder(parent: ViewGroup): WalletTransactionEmptyViewHolder =
            WalletTransactionEmptyViewHolder(parent)
}
