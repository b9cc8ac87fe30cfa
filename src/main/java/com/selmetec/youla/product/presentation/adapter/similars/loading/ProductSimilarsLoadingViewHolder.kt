/*
 * Holds the inflated loading layout and overrides nothing, so no item data is written into the
 * view here.
 */
package com.selmetec.youla.product.presentation.adapter.similars.loading

import android.view.View
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem

class ProductSimilarsLoadingViewHolder(view: View) : YViewHolder<ProductAdapterItem.Similars.Loading>(view)
