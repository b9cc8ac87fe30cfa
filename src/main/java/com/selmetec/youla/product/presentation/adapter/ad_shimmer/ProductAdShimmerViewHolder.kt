/*
 * Inflates the native-ad shimmer layout into the parent as a placeholder row, with no bind logic
 * or view lookups of its own.
 */
package com.selmetec.youla.product.presentation.adapter.ad_shimmer

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.product.R
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem

class ProductAdShimmerViewHolder(
        parent: ViewGroup
) : YViewHolder<ProductAdapterItem.AdShimmer>(parent.inflate(R.layout.product_item_ad_native_shimmer))
