/*
 * Adapter delegate that claims WalletFieldItem.Radio items and creates their view holders, passing
 * each one the shared UIEvent processor.
 */
package com.selmetec.youla.wallet.common.presentation.delegate

import android.view.ViewGroup
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.wallet.common.presentation.model.WalletFieldItem
import com.selmetec.youla.wallet.common.presentation.view_holder.WalletRadioItemViewHolder
import org.reactivestreams.Processor

class WalletRadioItemDelegate(
    private val processor: Processor<UIEvent, UIEvent>,
) : YListDelegate<WalletFieldItem.Radio, WalletRadioItemViewHolder>() {
    /**
     * The item's type alone decides the match. The list and the position are not used.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean {
        return item is WalletFieldItem.Radio
    }

    override fun onCreateViewHolder(parent: ViewGroup): WalletRadioItemViewHolder {
        return WalletRadioItemViewHolder(parent, processor)
    }
}
