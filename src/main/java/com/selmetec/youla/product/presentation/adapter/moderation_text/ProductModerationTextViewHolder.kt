/*
 * Puts a moderation-text item's text into a view whose root is a TextComponent.
 */
package com.selmetec.youla.product.presentation.adapter.moderation_text

import android.view.View
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem

internal class ProductModerationTextViewHolder(view: View) : YViewHolder<ProductAdapterItem.ModerationText>(view) {

    /**
     * The root view is cast directly, so a layout whose root is another view type fails with
     * ClassCastException when the holder is built.
     */
    private val textComponent = view as TextComponent

    override fun bind(item: ProductAdapterItem.ModerationText) {
        textComponent.updateText(item.text)
    }

}
