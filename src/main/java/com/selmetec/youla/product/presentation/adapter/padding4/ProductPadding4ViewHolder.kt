/*
 * Holds the view for ProductPadding4AdapterItem rows; no binding is declared, so the layout
 * decides the row's look.
 */
package com.selmetec.youla.product.presentation.adapter.padding4

import android.view.View
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.product.presentation.adapter.ProductPadding4AdapterItem

class ProductPadding4ViewHolder(
        view: View
) : YViewHolder<ProductPadding4AdapterItem>(view)
