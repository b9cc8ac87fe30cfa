/*
 * Lets the list adapter show ad placeholder rows. The delegate claims every
 * ProductAdapterItem.AdShimmer item and creates a ProductAdShimmerViewHolder for it, which
 * inflates a static shimmer layout and binds no data.
 */
package com.selmetec.youla.product.presentation.adapter.ad_shimmer

import android.view.ViewGroup
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem

class ProductAdShimmerAdapterDelegate : YListDelegate<ProductAdapterItem.AdShimmer, ProductAdShimmerViewHolder>() {
    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean =
            item is ProductAdapterItem.AdShimmer

    override fun onCreateViewHolder(parent: ViewGroup): ProductAdShimmerViewHolder =
            ProductAdShimmerViewHolder(parent)
}
