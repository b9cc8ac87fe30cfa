/*
 * Routes Padding16Rounded20Bottom items to a view holder whose view comes from a product layout;
 * the type check and the inflation are the only logic.
 */
package com.selmetec.youla.product.presentation.adapter.padding16_rounded20_bottom

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.product.R
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem

class ProductPadding16Rounded20BottomAdapterDelegate : YListDelegate<ProductAdapterItem.Padding16Rounded20Bottom, ProductPadding16Rounded20BottomViewHolder>() {

    /**
     * Matching uses only the item's type, so the list and position never change the result.
     */
    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean {
        return item is ProductAdapterItem.Padding16Rounded20Bottom
    }

    override fun onCreateViewHolder(parent: ViewGroup): ProductPadding16Rounded20BottomViewHolder {
        // The layout resource comes from the product module's R.
        return ProductPadding16Rounded20BottomViewHolder(
                parent.inflate(R.layout.product_item_padding_16_rounded_20_bottom)
        )
    }
}
