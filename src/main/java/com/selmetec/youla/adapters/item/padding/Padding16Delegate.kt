/*
 * Connects Padding16Item to the list adapter. It claims items by type and inflates the
 * item_padding_16 layout into a Padding16ViewHolder.
 */
package com.selmetec.youla.adapters.item.padding

import android.view.ViewGroup
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.core.R
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.base.utils.ktx.inflate

class Padding16Delegate : YListDelegate<Padding16Item, Padding16ViewHolder>() {
    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean {
        // Only the item's type is checked, so the list and position never affect the match.
        return item is Padding16Item
    }

    override fun onCreateViewHolder(parent: ViewGroup): Padding16ViewHolder {
        return Padding16ViewHolder(parent.inflate(R.layout.item_padding_16))
    }
}
