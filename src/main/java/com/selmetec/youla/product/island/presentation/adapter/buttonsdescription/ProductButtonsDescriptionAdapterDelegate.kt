/*
 * Turns each ProductButtonsDescriptionAdapterItem into a text row. Unlike the button delegates, it
 * takes no event consumer, so the rows it creates only show text and report no events.
 */
package com.selmetec.youla.product.island.presentation.adapter.buttonsdescription

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.product.R
import com.selmetec.youla.product.presentation.adapter.ProductButtonsDescriptionAdapterItem

class ProductButtonsDescriptionAdapterDelegate : YListDelegate<ProductButtonsDescriptionAdapterItem, ProductButtonsDescriptionViewHolder>() {
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean {
        // The item's type alone decides; the list and position are ignored.
        return item is ProductButtonsDescriptionAdapterItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ProductButtonsDescriptionViewHolder {
        return ProductButtonsDescriptionViewHolder(
            view = parent.inflate(R.layout.island_product_item_buttons_description)
        )
    }
}
