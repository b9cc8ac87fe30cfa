/*
 * Routes ProductAdapterItem.ModerationAddressText items to a plain text row. It matches on type
 * only, and each new holder gets a freshly inflated moderation address layout.
 */
package com.selmetec.youla.product.presentation.adapter.address

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.product.R
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem

class ProductModerationAddressAdapterDelegate : YListDelegate<ProductAdapterItem.ModerationAddressText, ProductModerationAddressViewHolder>() {
    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean =
            item is ProductAdapterItem.ModerationAddressText

    override fun onCreateViewHolder(parent: ViewGroup): ProductModerationAddressViewHolder {
        val view = parent.inflate(R.layout.product_item_moderaion_address)
        // The holder casts this view's root to TextComponent, so the layout's root element must be
        // one.
        return ProductModerationAddressViewHolder(view)
    }
}
