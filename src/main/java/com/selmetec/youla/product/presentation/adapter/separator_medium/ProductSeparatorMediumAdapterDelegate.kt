/*
 * Applies the same pattern to ProductAdapterItem.SeparatorMedium. The type check selects those
 * items, and onCreateViewHolder inflates product_item_separator_medium into a
 * ProductSeparatorMediumViewHolder that binds nothing itself.
 */
package com.selmetec.youla.product.presentation.adapter.separator_medium

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.product.R
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem

class ProductSeparatorMediumAdapterDelegate : YListDelegate<ProductAdapterItem.SeparatorMedium, ProductSeparatorMediumViewHolder>() {

    /**
     * A plain type check, so no neighbouring item or index can change which delegate is chosen.
     */
    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int) =
        item is ProductAdapterItem.SeparatorMedium

    override fun onCreateViewHolder(parent: ViewGroup) =
        ProductSeparatorMediumViewHolder(parent.inflate(R.layout.product_item_separator_medium))

}
