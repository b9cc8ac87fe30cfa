/*
 * Creates rows for ProductPublicationInfoAdapterItem entries by inflating the product_item_table
 * layout. That layout must contain the name_tc and value_tc text components that
 * ProductPublicationInfoViewHolder looks up. Items are matched by type alone.
 */
package com.selmetec.youla.product.island.presentation.adapter.publicationinfo

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.product.R
import com.selmetec.youla.product.presentation.adapter.ProductPublicationInfoAdapterItem

class ProductPublicationInfoAdapterDelegate :
    YListDelegate<ProductPublicationInfoAdapterItem, ProductPublicationInfoViewHolder>() {

    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean =
        item is ProductPublicationInfoAdapterItem

    override fun onCreateViewHolder(parent: ViewGroup): ProductPublicationInfoViewHolder =
        ProductPublicationInfoViewHolder(parent.inflate(R.layout.product_item_table))
}
