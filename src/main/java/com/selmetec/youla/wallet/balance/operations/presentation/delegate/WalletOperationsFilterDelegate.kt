/*
 * Adapter delegate for WalletOperationsFilterItem rows. It creates a WalletOperationsViewHolder
 * for each one and hands it the shared processor so the holder can publish UI events.
 */
package com.selmetec.youla.wallet.balance.operations.presentation.delegate

import android.view.ViewGroup
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.wallet.balance.operations.presentation.model.WalletOperationsFilterItem
import com.selmetec.youla.wallet.balance.operations.presentation.view_holder.WalletOperationsViewHolder
import org.reactivestreams.Processor

class WalletOperationsFilterDelegate(
    private val processor: Processor<UIEvent, UIEvent>,
) : YListDelegate<WalletOperationsFilterItem, WalletOperationsViewHolder>() {

    /**
     * Matches by type alone and ignores position and neighbouring items, so every operation row,
     * checked or not, uses this delegate.
     */
    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean =
        item is WalletOperationsFilterItem

    override fun onCreateViewHolder(parent: ViewGroup): WalletOperationsViewHolder =
        WalletOperationsViewHolder(parent, processor)
}
