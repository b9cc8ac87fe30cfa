/*
 * Shows a ProductButtonsDescriptionAdapterItem's description text on the row's root view.
 */
package com.selmetec.youla.product.island.presentation.adapter.buttonsdescription

import android.view.View
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.product.presentation.adapter.ProductButtonsDescriptionAdapterItem

class ProductButtonsDescriptionViewHolder(view: View) : YViewHolder<ProductButtonsDescriptionAdapterItem>(view) {
    /**
     * The inflated root must itself be a TextComponent, or this cast throws when the holder is
     * built.
     */
    private val descriptionView: TextComponent = itemView as TextComponent

    override fun bind(item: ProductButtonsDescriptionAdapterItem) {
        descriptionView.updateText(item.description)
    }
}
