/*
 * Holds the padding layout's view without overriding bind, so nothing from the item is shown.
 */
package com.selmetec.youla.product.presentation.adapter.padding12

import android.view.View
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem

internal class ProductPadding12ViewHolder(view: View) : YViewHolder<ProductAdapterItem.Padding12>(view)
