/*
 * Claims every WalletTransactionFilterItem and creates its view holder. Each holder gets the
 * processor this delegate was built with, so all filter rows publish their UI events into one
 * shared stream.
 */
package com.selmetec.youla.wallet.ui.balance.transactions

import android.view.ViewGroup
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.models.AdapterItem
import org.reactivestreams.Processor

class WalletTransactionFilterItemDelegate(private val processor: Processor<UIEvent, UIEvent>)
    : YListDelegate<WalletTransactionFilterItem, WalletTransactionFilterItemViewHolder>() {


    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean =
            item is WalletTransactionFilterItem

    override fun onCreateViewHolder(parent: ViewGroup): WalletTransactionFilterItemViewHolder =
            WalletTransactionFilterItemViewHolder(parent, processor)
}
