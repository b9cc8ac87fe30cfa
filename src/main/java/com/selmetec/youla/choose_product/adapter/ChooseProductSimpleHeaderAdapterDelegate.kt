/*
 * Delegate that claims ChooseProductSimpleHeaderAdapterItem entries and creates a
 * ChooseProductSimpleHeaderViewHolder for each one.
 */
package com.selmetec.youla.choose_product.adapter

import android.view.ViewGroup
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.models.AdapterItem

class ChooseProductSimpleHeaderAdapterDelegate :
        YListDelegate<ChooseProductSimpleHeaderAdapterItem, ChooseProductSimpleHeaderViewHolder>() {
    /**
     * Matches by type only; the list and position are ignored.
     */
    override fun isForViewType(
            item: AdapterItem,
            items: List<AdapterItem>,
            position: Int,
    ): Boolean = item is ChooseProductSimpleHeaderAdapterItem

    override fun onCreateViewHolder(parent: ViewGroup): ChooseProductSimpleHeaderViewHolder {
        return ChooseProductSimpleHeaderViewHolder(parent)
    }
}
