/*
 * Holds the view for Padding8 items; no binding is declared, so the layout decides the row's look.
 */
package com.selmetec.youla.product.presentation.adapter.padding8

import android.view.View
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem

class ProductPadding8ViewHolder(
        view: View
) : YViewHolder<ProductAdapterItem.Padding8>(view)
