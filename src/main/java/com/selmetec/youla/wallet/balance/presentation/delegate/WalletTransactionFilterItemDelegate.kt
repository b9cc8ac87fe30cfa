/*
 * Pairs WalletTransactionFilterItem models with their view holder. Each holder receives the parent
 * view and the shared UIEvent processor, and this delegate inflates no layout itself, unlike the
 * header delegate.
 */
package com.selmetec.youla.wallet.balance.presentation.delegate

import android.view.ViewGroup
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.wallet.balance.presentation.model.WalletTransactionFilterItem
import com.selmetec.youla.wallet.balance.presentation.view_holder.WalletTransactionFilterItemViewHolder
import org.reactivestreams.Processor

class WalletTransactionFilterItemDelegate(
        private val eventProcessor: Processor<UIEvent, UIEvent>
) : YListDelegate<WalletTransactionFilterItem, WalletTransactionFilterItemViewHolder>() {

    /**
     * Matching uses the runtime type alone, so any subtype of the filter model is also handled
     * here.
     */
    override fun isForViewType(
            item: AdapterItem,
            items: MutableList<AdapterItem>,
            position: Int
    ): Boolean = item is WalletTransactionFilterItem

    override fun onCreateViewHolder(parent: ViewGroup): WalletTransactionFilterItemViewHolder {
        return WalletTransactionFilterItemViewHolder(parent, eventProcessor)
    }

}
