/*
 * Holds a Shimmer card view for ProductShimmerCardItem rows and does not override bind, so no item
 * data is shown.
 */
package com.selmetec.youla.product.island.presentation.adapter.productsshimmer

import android.view.View
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.product.presentation.adapter.ProductShimmerCardItem

class ProductShimmerCardViewHolder(
    itemView: View
) : YViewHolder<ProductShimmerCardItem>(itemView)
