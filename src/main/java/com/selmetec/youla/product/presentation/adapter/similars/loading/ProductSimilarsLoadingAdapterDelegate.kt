/*
 * Supplies the loading placeholder row for the similar-products section. The delegate claims only
 * Similars.Loading items and inflates the loading layout into a ProductSimilarsLoadingViewHolder.
 */
package com.selmetec.youla.product.presentation.adapter.similars.loading

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.product.R
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem

class ProductSimilarsLoadingAdapterDelegate : YListDelegate<ProductAdapterItem.Similars.Loading, ProductSimilarsLoadingViewHolder>() {

    /**
     * The list and position are ignored; the item type alone decides.
     */
    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean =
        item is ProductAdapterItem.Similars.Loading

    override fun onCreateViewHolder(parent: ViewGroup): ProductSimilarsLoadingViewHolder =
        ProductSimilarsLoadingViewHolder(
            parent.inflate(R.layout.product_item_similars_loading)
        )
}
