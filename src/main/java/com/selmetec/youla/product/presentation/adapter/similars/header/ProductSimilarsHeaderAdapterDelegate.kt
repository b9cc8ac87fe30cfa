/*
 * Turns the similar-products header item into a list row. The adapter calls isForViewType to pick
 * this delegate by item type, then onCreateViewHolder inflates the header layout into a
 * ProductSimilarsHeaderViewHolder, which binds the title.
 */
package com.selmetec.youla.product.presentation.adapter.similars.header

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.product.R
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem

class ProductSimilarsHeaderAdapterDelegate : YListDelegate<ProductAdapterItem.Similars.Header, ProductSimilarsHeaderViewHolder>() {

    /**
     * Only the item's concrete type decides the match; the list and position are ignored.
     */
    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean =
        item is ProductAdapterItem.Similars.Header

    override fun onCreateViewHolder(parent: ViewGroup): ProductSimilarsHeaderViewHolder =
        ProductSimilarsHeaderViewHolder(
            parent.inflate(R.layout.product_item_similars_header)
        )
}
