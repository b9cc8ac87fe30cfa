/*
 * Shimmer placeholder holder that adds no fields or overrides to YViewHolder.
 */
package com.selmetec.youla.product.presentation.adapter.ad_credit.shimmer

import android.view.View
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem

class ProductAdCreditShimmerViewHolder(view: View) : YViewHolder<ProductAdapterItem.AdCredit.Shimmer>(view)
