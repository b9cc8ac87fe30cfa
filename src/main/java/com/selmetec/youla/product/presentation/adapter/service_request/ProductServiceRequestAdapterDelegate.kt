/*
 * Matches ProductAdapterItem.Respond items and builds a ProductServiceRequestViewHolder for them
 * from product_item_service_request. That holder then fills its label and background from each
 * item it is bound to.
 */
package com.selmetec.youla.product.presentation.adapter.service_request

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.product.R
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem

class ProductServiceRequestAdapterDelegate : YListDelegate<ProductAdapterItem.Respond, ProductServiceRequestViewHolder>() {

    /**
     * The result depends only on the item being a Respond, never on its position or on the other
     * items.
     */
    override fun isForViewType(
        item: AdapterItem,
        items: List<AdapterItem>,
        position: Int
    ) = item is ProductAdapterItem.Respond

    override fun onCreateViewHolder(parent: ViewGroup) =
        ProductServiceRequestViewHolder(parent.inflate(R.layout.product_item_service_request))
}
