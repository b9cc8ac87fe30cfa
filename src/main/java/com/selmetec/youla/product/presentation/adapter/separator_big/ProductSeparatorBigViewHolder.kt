/*
 * Wraps the inflated big separator layout for SeparatorBig items and adds no members to
 * YViewHolder.
 */
package com.selmetec.youla.product.presentation.adapter.separator_big

import android.view.View
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem

class ProductSeparatorBigViewHolder(view: View) : YViewHolder<ProductAdapterItem.SeparatorBig>(view)
