/*
 * Adapter delegate for WalletFieldItem.Text items. Unlike the other wallet delegates, it inflates
 * the layout itself and passes no event processor.
 */
package com.selmetec.youla.wallet.common.presentation.delegate

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.common.presentation.model.WalletFieldItem
import com.selmetec.youla.wallet.common.presentation.view_holder.WalletTextItemViewHolder

class WalletTextItemDelegate : YListDelegate<WalletFieldItem.Text, WalletTextItemViewHolder>() {

    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean {
        return item is WalletFieldItem.Text
    }

    override fun onCreateViewHolder(parent: ViewGroup): WalletTextItemViewHolder {
        // The inflated item_text view is handed straight to the holder.
        return WalletTextItemViewHolder(parent.inflate(R.layout.item_text))
    }
}
