/*
 * Adapter delegate for WalletSubOperationsFilterItem rows. It creates a
 * WalletSubOperationsFilterViewHolder for each one and hands it the shared processor so the holder
 * can publish UI events.
 */
package com.selmetec.youla.wallet.balance.operations.presentation.delegate

import android.view.ViewGroup
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.wallet.balance.operations.presentation.model.WalletSubOperationsFilterItem
import com.selmetec.youla.wallet.balance.operations.presentation.view_holder.WalletSubOperationsFilterViewHolder
import org.reactivestreams.Processor

class WalletSubOperationsFilterDelegate(
    private val processor: Processor<UIEvent, UIEvent>,
) : YListDelegate<WalletSubOperationsFilterItem, WalletSubOperationsFilterViewHolder>() {

    /**
     * Matches by type alone and ignores position and neighbours, so every payment-type row under
     * the selected operation uses this delegate.
     */
    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean =
        item is WalletSubOperationsFilterItem

    override fun onCreateViewHolder(parent: ViewGroup): WalletSubOperationsFilterViewHolder =
        WalletSubOperationsFilterViewHolder(parent, processor)
}
