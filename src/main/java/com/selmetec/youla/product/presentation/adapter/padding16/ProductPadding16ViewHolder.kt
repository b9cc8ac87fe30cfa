/*
 * Holds the view for Padding16 rows; it declares no binding, so the layout alone shapes the row.
 */
package com.selmetec.youla.product.presentation.adapter.padding16

import android.view.View
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem

class ProductPadding16ViewHolder(
        view: View
) : YViewHolder<ProductAdapterItem.Padding16>(view)
