/*
 * Maps each WalletOperationsFilterItem to a WalletOperationsViewHolder and passes the holder the
 * shared processor that carries its clicks.
 */
package com.selmetec.youla.wallet.ui.balance.operations

import android.view.ViewGroup
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.models.AdapterItem
import org.reactivestreams.Processor

class WalletOperationsFilterDelegate(
        private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<WalletOperationsFilterItem, WalletOperationsViewHolder>() {

    /**
     * The delegate is chosen by item type alone; the position and the rest of the list are
     * ignored.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean {
        return item is WalletOperationsFilterItem
    }

    override fun onCreateViewHolder(parent: ViewGroup) = WalletOperationsViewHolder(parent, processor)
}
