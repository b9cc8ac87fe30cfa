/*
 * Shows a header item's title in a view whose root is itself a TextComponent.
 */
package com.selmetec.youla.product.presentation.adapter.header

import android.view.View
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem

internal class ProductHeaderViewHolder(view: View) : YViewHolder<ProductAdapterItem.Header>(view) {

    /**
     * The cast throws ClassCastException when the holder is built if the inflated layout root is
     * not a TextComponent.
     */
    private val titleComponent = view as TextComponent

    override fun bind(item: ProductAdapterItem.Header) {
        titleComponent.updateText(item.title)
    }

}
