/*
 * Maps each WalletSubOperationsFilterItem to a WalletSubOperationsFilterViewHolder and passes
 * along the same processor the adapter gives the filter delegate, so these rows can feed events
 * into the same stream.
 */
package com.selmetec.youla.wallet.ui.balance.operations

import android.view.ViewGroup
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.models.AdapterItem
import org.reactivestreams.Processor

class WalletSubOperationsFilterDelegate(
        private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<WalletSubOperationsFilterItem, WalletSubOperationsFilterViewHolder>() {

    /**
     * As with the filter delegate, matching is by item type only.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean {
        return item is WalletSubOperationsFilterItem
    }

    override fun onCreateViewHolder(parent: ViewGroup) = WalletSubOperationsFilterViewHolder(parent, processor)
}
