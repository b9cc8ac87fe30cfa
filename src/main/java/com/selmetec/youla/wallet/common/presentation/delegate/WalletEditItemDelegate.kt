/*
 * Adapter delegate that claims WalletFieldItem.Edit items and creates their view holders, passing
 * each one the constructor's UIEvent processor.
 */
package com.selmetec.youla.wallet.common.presentation.delegate

import android.view.ViewGroup
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.wallet.common.presentation.model.WalletFieldItem
import com.selmetec.youla.wallet.common.presentation.view_holder.WalletEditItemViewHolder
import org.reactivestreams.Processor

class WalletEditItemDelegate(
    private val processor: Processor<UIEvent, UIEvent>,
) : YListDelegate<WalletFieldItem.Edit, WalletEditItemViewHolder>() {
    /**
     * Matching uses the item's type only, with no regard to the list or the position.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean {
        return item is WalletFieldItem.Edit
    }

    override fun onCreateViewHolder(parent: ViewGroup): WalletEditItemViewHolder {
        return WalletEditItemViewHolder(parent, processor)
    }
}
