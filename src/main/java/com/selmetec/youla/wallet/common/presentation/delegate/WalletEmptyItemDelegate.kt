/*
 * Adapter delegate that claims EmptyDummyItem entries. Its holders take only the parent, since
 * this delegate has no event processor.
 */
package com.selmetec.youla.wallet.common.presentation.delegate

import android.view.ViewGroup
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.adapters.dummy.EmptyDummyItem
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.wallet.common.presentation.view_holder.WalletEmptyItemViewHolder

class WalletEmptyItemDelegate : YListDelegate<EmptyDummyItem, WalletEmptyItemViewHolder>() {
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean {
        return item is EmptyDummyItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): WalletEmptyItemViewHolder {
        return WalletEmptyItemViewHolder(parent)
    }
}
