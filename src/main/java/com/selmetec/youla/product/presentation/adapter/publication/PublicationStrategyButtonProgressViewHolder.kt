/*
 * Holds the progress row view and adds no binding or click handling beyond what YViewHolder
 * provides.
 */
package com.selmetec.youla.product.presentation.adapter.publication

import android.view.View
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem

internal class PublicationStrategyButtonProgressViewHolder(
    itemView: View
) : YViewHolder<ProductAdapterItem.PublishStrategy.ButtonProgress>(itemView)
