/*
 * Holds the inflated separator layout for a Separator item and declares no fields or bind logic
 * beyond YViewHolder.
 */
package com.selmetec.youla.product.presentation.adapter.separator

import android.view.View
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem

class ProductSeparatorViewHolder(view: View) : YViewHolder<ProductAdapterItem.Separator>(view)
