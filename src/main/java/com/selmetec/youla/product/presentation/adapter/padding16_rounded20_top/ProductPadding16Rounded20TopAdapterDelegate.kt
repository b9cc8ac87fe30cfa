/*
 * Routes Padding16Rounded20Top items to a view holder built from a product layout; beyond the type
 * check and inflation there is no logic.
 */
package com.selmetec.youla.product.presentation.adapter.padding16_rounded20_top

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.product.R
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem

class ProductPadding16Rounded20TopAdapterDelegate : YListDelegate<ProductAdapterItem.Padding16Rounded20Top, ProductPadding16Rounded20TopViewHolder>() {

    /**
     * Only the item's runtime type matters; items and position are ignored.
     */
    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean {
        return item is ProductAdapterItem.Padding16Rounded20Top
    }

    override fun onCreateViewHolder(parent: ViewGroup): ProductPadding16Rounded20TopViewHolder {
        // The layout resource comes from the product module's R.
        return ProductPadding16Rounded20TopViewHolder(
                parent.inflate(R.layout.product_item_padding_16_rounded_20_top)
        )
    }
}
