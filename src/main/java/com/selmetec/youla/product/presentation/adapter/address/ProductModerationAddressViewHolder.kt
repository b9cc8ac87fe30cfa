/*
 * Displays the moderation address by writing the item's text into the row's root view.
 */
package com.selmetec.youla.product.presentation.adapter.address

import android.view.View
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem

class ProductModerationAddressViewHolder(
    view: View
) : YViewHolder<ProductAdapterItem.ModerationAddressText>(view) {
    /**
     * Throws ClassCastException at construction if the inflated root is not a TextComponent.
     */
    private val textComponent = view as TextComponent

    override fun bind(item: ProductAdapterItem.ModerationAddressText) {
        textComponent.updateText(item.text)
    }
}
