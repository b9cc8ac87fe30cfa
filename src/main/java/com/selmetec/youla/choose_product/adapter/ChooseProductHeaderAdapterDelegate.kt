/*
 * Delegate that claims ChooseProductHeaderAdapterItem entries and leaves inflation and binding to
 * ChooseProductHeaderViewHolder.
 */
package com.selmetec.youla.choose_product.adapter

import android.view.ViewGroup
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.models.AdapterItem

class ChooseProductHeaderAdapterDelegate :
        YListDelegate<ChooseProductHeaderAdapterItem, ChooseProductHeaderViewHolder>() {
    /**
     * Matches by type only, without looking at the list or position.
     */
    override fun isForViewType(
            item: AdapterItem,
            items: List<AdapterItem>,
            position: Int,
    ): Boolean = item is ChooseProductHeaderAdapterItem

    override fun onCreateViewHolder(parent: ViewGroup): ChooseProductHeaderViewHolder {
        return ChooseProductHeaderViewHolder(parent)
    }
}
