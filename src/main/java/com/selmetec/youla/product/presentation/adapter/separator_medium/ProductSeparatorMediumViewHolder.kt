/*
 * Wraps the inflated medium separator layout for SeparatorMedium items and declares no members of
 * its own.
 */
package com.selmetec.youla.product.presentation.adapter.separator_medium

import android.view.View
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem

class ProductSeparatorMediumViewHolder(view: View) : YViewHolder<ProductAdapterItem.SeparatorMedium>(view)
