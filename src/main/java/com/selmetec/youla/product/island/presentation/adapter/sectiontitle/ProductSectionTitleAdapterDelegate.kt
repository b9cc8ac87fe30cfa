/*
 * Lets a list adapter recognize section-title items and build their rows. isForViewType claims
 * items by type alone, and onCreateViewHolder inflates the title layout and wraps it in
 * ProductSectionTitleViewHolder.
 */
package com.selmetec.youla.product.island.presentation.adapter.sectiontitle

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.product.R
import com.selmetec.youla.product.presentation.adapter.ProductSectionTitleItem

/**
 * AdapterDelegate that represents product's section's title
 */
class ProductSectionTitleAdapterDelegate : YListDelegate<ProductSectionTitleItem, ProductSectionTitleViewHolder>() {
    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean {
        // Position and neighbouring items are ignored; the type check is the only test.
        return item is ProductSectionTitleItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ProductSectionTitleViewHolder {
        return ProductSectionTitleViewHolder(parent.inflate(R.layout.product_item_section_title))
    }
}
