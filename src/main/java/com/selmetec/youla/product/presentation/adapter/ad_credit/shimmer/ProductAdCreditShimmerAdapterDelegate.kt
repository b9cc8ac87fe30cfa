/*
 * Adapter delegate for the ad-credit shimmer placeholder. It matches shimmer items and inflates
 * their layout into a holder that takes only the view. That holder gets no event consumer or image
 * loader.
 */
package com.selmetec.youla.product.presentation.adapter.ad_credit.shimmer

import android.view.ViewGroup
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.product.R
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem
import com.selmetec.youla.base.utils.ktx.inflate

class ProductAdCreditShimmerAdapterDelegate : YListDelegate<ProductAdapterItem.AdCredit.Shimmer, ProductAdCreditShimmerViewHolder>() {

    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<out AdapterItem>,
        position: Int
    ): Boolean {
        // Matches on item type alone, like the native ad-credit delegate.
        return item is ProductAdapterItem.AdCredit.Shimmer
    }

    override fun onCreateViewHolder(parent: ViewGroup): ProductAdCreditShimmerViewHolder {
        val view = parent.inflate(R.layout.product_item_ad_credit_shimmer, false)
        return ProductAdCreditShimmerViewHolder(view)
    }
}
