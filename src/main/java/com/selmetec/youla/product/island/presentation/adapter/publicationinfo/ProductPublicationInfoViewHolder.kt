/*
 * Binds a ProductPublicationInfoAdapterItem as a name and value pair. The two text components are
 * looked up once per holder, and each bind changes only their text.
 */
package com.selmetec.youla.product.island.presentation.adapter.publicationinfo

import android.view.View
import com.selmetec.youla.utils.ktx.setTextColorResource
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.product.R
import com.selmetec.youla.product.presentation.adapter.ProductPublicationInfoAdapterItem

class ProductPublicationInfoViewHolder(
    itemView: View
) : YViewHolder<ProductPublicationInfoAdapterItem>(itemView) {

    private val nameComponent = itemView.findViewById<TextComponent>(R.id.name_tc)
    private val valueComponent = itemView.findViewById<TextComponent>(R.id.value_tc)

    init {
        // The value colour does not depend on the item, so it is set once when the holder is
        // created and stays the same as the holder is reused for other rows.
        valueComponent.setTextColorResource(com.selmetec.youla.base.design_resources.R.color.text_primary)
    }

    override fun bind(item: ProductPublicationInfoAdapterItem) {
        nameComponent.updateText(item.name)
        valueComponent.updateText(item.value)
    }
}
