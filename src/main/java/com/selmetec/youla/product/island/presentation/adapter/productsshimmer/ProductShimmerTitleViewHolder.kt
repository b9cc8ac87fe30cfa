/*
 * Wraps the title placeholder view for ProductShimmerTitleItem rows and has no bind override, so
 * rows carry no item data.
 */
package com.selmetec.youla.product.island.presentation.adapter.productsshimmer

import android.view.View
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.product.presentation.adapter.ProductShimmerTitleItem

class ProductShimmerTitleViewHolder(
    itemView: View
) : YViewHolder<ProductShimmerTitleItem>(itemView)
