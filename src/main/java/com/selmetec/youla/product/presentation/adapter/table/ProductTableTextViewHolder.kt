/*
 * Fills a plain name/value table row. bind writes the item's name, then applies the item's colour
 * resource to the value before writing the value text.
 */
package com.selmetec.youla.product.presentation.adapter.table

import android.view.View
import com.selmetec.youla.utils.ktx.setTextColorResource
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.product.R
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem

class ProductTableTextViewHolder(view: View) : YViewHolder<ProductAdapterItem.Table.Text>(view) {

    private val nameComponent = view.findViewById<TextComponent>(R.id.name_tc)
    private val valueComponent = view.findViewById<TextComponent>(R.id.value_tc)

    override fun bind(item: ProductAdapterItem.Table.Text) {
        nameComponent.updateText(item.name)
        // The colour is set on every bind, so a recycled row never keeps the previous item's value
        // colour.
        valueComponent.setTextColorResource(item.valueColorRes)
        valueComponent.updateText(item.value)
    }
}
