/*
 * View holder for one attribute row, showing its name and value text and tinting the value with
 * the item's colour resource.
 */
package com.selmetec.youla.product.island.presentation.adapter.table

import android.view.View
import com.selmetec.youla.utils.ktx.setTextColorResource
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.product.R
import com.selmetec.youla.product.presentation.adapter.ProductAttributeAdapterItem

class IslandProductTableViewHolder(view: View) : YViewHolder<ProductAttributeAdapterItem>(view) {

    /**
     * Both are assigned once in init and stay the same while the holder is reused.
     */
    private val nameComponent: TextComponent
    private val valueComponent: TextComponent

    init {
        nameComponent = view.findViewById(R.id.name_tc)
        valueComponent = view.findViewById(R.id.value_tc)
    }

    override fun bind(item: ProductAttributeAdapterItem) {
        nameComponent.updateText(item.name)
        // The colour is set on every bind, so a recycled row does not keep the colour of an
        // earlier item.
        valueComponent.setTextColorResource(item.valueColorRes)
        valueComponent.updateText(item.value)
    }
}
