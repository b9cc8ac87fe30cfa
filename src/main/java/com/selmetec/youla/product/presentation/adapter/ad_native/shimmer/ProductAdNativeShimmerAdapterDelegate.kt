/*
 * Lets a list adapter handle ProductAdapterItem.AdNative.Shimmer entries: the type check selects
 * these items, and each one gets a ProductAdNativeShimmerViewHolder built over the
 * product_item_ad_native_shimmer layout.
 */
package com.selmetec.youla.product.presentation.adapter.ad_native.shimmer

import android.view.ViewGroup
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.product.R
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem
import com.selmetec.youla.base.utils.ktx.inflate

class ProductAdNativeShimmerAdapterDelegate : YListDelegate<ProductAdapterItem.AdNative.Shimmer, ProductAdNativeShimmerViewHolder>() {
    /**
     * Decides by the item's type alone, ignoring the list and the position, so every Shimmer item
     * matches wherever it sits.
     */
    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<out AdapterItem>,
        position: Int
    ) = item is ProductAdapterItem.AdNative.Shimmer

    override fun onCreateViewHolder(parent: ViewGroup) =
        ProductAdNativeShimmerViewHolder(parent.inflate(R.layout.product_item_ad_native_shimmer))
}
