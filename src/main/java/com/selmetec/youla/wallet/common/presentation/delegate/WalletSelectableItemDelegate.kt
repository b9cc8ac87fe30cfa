/*
 * Adapter delegate that claims each WalletSelectableItem in the list and builds its view holder,
 * giving every holder the processor this delegate was constructed with.
 */
package com.selmetec.youla.wallet.common.presentation.delegate

import android.view.ViewGroup
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.wallet.common.presentation.model.WalletSelectableItem
import com.selmetec.youla.wallet.common.presentation.view_holder.WalletSelectableItemViewHolder
import org.reactivestreams.Processor

class WalletSelectableItemDelegate(private val processor: Processor<UIEvent, UIEvent>) :
    YListDelegate<WalletSelectableItem, WalletSelectableItemViewHolder>() {
    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<AdapterItem>,
        position: Int
    ): Boolean {
        // Matching is by type only; position and the rest of the list are ignored, and any other
        // AdapterItem type is not handled here.
        return item is WalletSelectableItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): WalletSelectableItemViewHolder {
        // Every holder built here receives the same processor instance.
        return WalletSelectableItemViewHolder(parent, processor)
    }
}
