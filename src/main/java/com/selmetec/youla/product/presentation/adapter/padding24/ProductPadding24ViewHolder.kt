/*
 * Holds the view for Padding24 items; it declares no binding, so only the layout matters.
 */
package com.selmetec.youla.product.presentation.adapter.padding24

import android.view.View
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem

class ProductPadding24ViewHolder(
        view: View
) : YViewHolder<ProductAdapterItem.Padding24>(view)
