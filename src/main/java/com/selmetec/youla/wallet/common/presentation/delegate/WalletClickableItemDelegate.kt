/*
 * Adapter delegate that claims WalletFieldItem.Clickable items and creates their view holders.
 * Each holder receives the UIEvent processor given to the constructor.
 */
package com.selmetec.youla.wallet.common.presentation.delegate

import android.view.ViewGroup
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.wallet.common.presentation.model.WalletFieldItem
import com.selmetec.youla.wallet.common.presentation.view_holder.WalletClickableItemViewHolder
import org.reactivestreams.Processor

class WalletClickableItemDelegate(
    private val processor: Processor<UIEvent, UIEvent>,
) : YListDelegate<WalletFieldItem.Clickable, WalletClickableItemViewHolder>() {
    /**
     * Matching uses the item's type alone. The list and the position are ignored.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean {
        return item is WalletFieldItem.Clickable
    }

    override fun onCreateViewHolder(parent: ViewGroup): WalletClickableItemViewHolder {
        return WalletClickableItemViewHolder(parent, processor)
    }
}
