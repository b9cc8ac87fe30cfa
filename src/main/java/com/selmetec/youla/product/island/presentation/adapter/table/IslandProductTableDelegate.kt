/*
 * Adapter delegate that matches product attribute items and inflates the table-row layout for
 * them, giving one name–value row per attribute.
 */
package com.selmetec.youla.product.island.presentation.adapter.table

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.product.R
import com.selmetec.youla.product.presentation.adapter.ProductAttributeAdapterItem

class IslandProductTableDelegate
    : YListDelegate<ProductAttributeAdapterItem, IslandProductTableViewHolder>() {

    // Only the item's type decides the match; items and pos are not used.
    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, pos: Int): Boolean =
        item is ProductAttributeAdapterItem

    override fun onCreateViewHolder(parent: ViewGroup): IslandProductTableViewHolder =
        IslandProductTableViewHolder(parent.inflate(R.layout.product_item_table))
}
