/*
 * Adapter delegate that claims WalletSelectableItem entries and creates their view holders. Each
 * holder it creates gets the same processor this delegate was constructed with.
 */
package com.selmetec.youla.wallet.selectable_bottomsheet.delegate

import android.view.ViewGroup
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.wallet.selectable_bottomsheet.model.WalletSelectableItem
import com.selmetec.youla.wallet.selectable_bottomsheet.view_holder.WalletSelectableItemViewHolder
import org.reactivestreams.Processor

class WalletSelectableItemDelegate(
    private val processor: Processor<UIEvent, UIEvent>
): YListDelegate<WalletSelectableItem, WalletSelectableItemViewHolder>() {
    /**
     * Matching is by runtime type alone, and items and position are ignored, so every
     * WalletSelectableItem in the list uses this delegate.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean{
        return item is WalletSelectableItem
    }
    override fun onCreateViewHolder(parent: ViewGroup): WalletSelectableItemViewHolder {
        return WalletSelectableItemViewHolder(parent, processor)
    }
}
