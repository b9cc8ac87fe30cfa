/*
 * View holder for ProductAdapterItem.AdNative.Shimmer items that adds nothing to YViewHolder, so
 * the row is just its inflated layout.
 */
package com.selmetec.youla.product.presentation.adapter.ad_native.shimmer

import android.view.View
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem

class ProductAdNativeShimmerViewHolder(view: View) : YViewHolder<ProductAdapterItem.AdNative.Shimmer>(view)
