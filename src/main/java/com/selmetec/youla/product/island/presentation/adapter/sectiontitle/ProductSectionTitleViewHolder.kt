/*
 * Shows a section title by writing the item's title into the row's root view. The layout must
 * supply a TextComponent as its root, or the cast in the field initializer throws when the holder
 * is built.
 */
package com.selmetec.youla.product.island.presentation.adapter.sectiontitle

import android.view.View
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.product.presentation.adapter.ProductSectionTitleItem

/**
 * ViewHolder that represents product's section's title
 */
class ProductSectionTitleViewHolder(itemView: View) : YViewHolder<ProductSectionTitleItem>(itemView) {
    // The inflated root view is the title itself
    private val titleView: TextComponent = itemView as TextComponent

    override fun bind(item: ProductSectionTitleItem, payloads: List<Any>) {
        super.bind(item, payloads)

        titleView.updateText(item.title)
    }
}
