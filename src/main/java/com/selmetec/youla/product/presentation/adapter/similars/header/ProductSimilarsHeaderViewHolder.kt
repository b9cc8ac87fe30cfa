/*
 * Shows the similar-products header by writing the item's title into the row's root view.
 */
package com.selmetec.youla.product.presentation.adapter.similars.header

import android.view.View
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem

class ProductSimilarsHeaderViewHolder(view: View) : YViewHolder<ProductAdapterItem.Similars.Header>(view) {

    /**
     * The inflated root must itself be a TextComponent; any other root makes this cast throw when
     * the holder is built.
     */
    private val titleComponent = view as TextComponent

    override fun bind(item: ProductAdapterItem.Similars.Header) {
        titleComponent.updateText(item.title)
    }
}
