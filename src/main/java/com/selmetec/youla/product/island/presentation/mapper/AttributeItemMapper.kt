/*
 * Turns the attributes block state into adapter rows: a top padding, one row per shown attribute
 * with small paddings between, then a footer. The footer is a new-screen button, an
 * expand/collapse toggle or a bottom padding. The expanded flag decides how many rows appear and
 * the toggle's label.
 */
package com.selmetec.youla.product.island.presentation.mapper

import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.product.island.presentation.IslandProductAdapterItemMeta
import com.selmetec.youla.product.island.presentation.mvi.ProductAttributesBlockState
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem
import com.selmetec.youla.product.presentation.adapter.ProductAttributeAdapterItem
import javax.inject.Inject

class AttributeItemMapper @Inject constructor(
    private val resourceProvider: ResourceProvider
) {

    /**
     * Returns null when either the state or its attributes block is null, so the caller gets no
     * rows rather than an empty section.
     */
    internal fun map(from: ProductAttributesBlockState?): List<AdapterItem>? = from
        ?.attributesBlock
        ?.let { block ->
            val attributes = block.attributes
            val openNewScreenButton = block.openNewScreen
            val defaultQuantity = block.defaultQuantity
            val items = mutableListOf<AdapterItem>()
            items.add(ProductAdapterItem.Padding16())
            // Cut to defaultQuantity only while collapsed and only when there are more attributes
            // than that; e.g. 5 attributes with defaultQuantity 3 show the first 3.
            val limit = if(!from.attributesIsExpanded) attributes.size > defaultQuantity else false
            (if(limit) attributes.subList(0, defaultQuantity) else attributes).forEachIndexed { index, attribute ->
                if(index > 0) items.add(ProductAdapterItem.Padding8())
                var title = attribute.title
                val unit = attribute.unit
                if(!unit.isNullOrBlank()) {
                    title += ", $unit"
                }
                val content = attribute.values.run {
                    when {
                        // With no values, the row shows the attribute's own title, taken without
                        // the unit suffix.
                        isEmpty() -> attribute.title
                        size == 1 -> get(0).title
                        else -> joinToString(", ") { it.title }
                    }
                }
                items.add(ProductAttributeAdapterItem(R.color.text_primary, title, content, attribute.slug))
            }
            // The new-screen button takes precedence over the expand toggle; its Padding8 is
            // skipped when no attribute rows sit above it.
            if(openNewScreenButton) {
                if(attributes.isNotEmpty()) {
                    items.add(ProductAdapterItem.Padding8())
                }
                items.add(ProductAdapterItem.FieldsButtonMore(IslandProductAdapterItemMeta.FieldsGroupButtonMore(), resourceProvider.getString(com.selmetec.youla.core.R.string.more_params)))
                items.add(ProductAdapterItem.Padding12())
            } else if(attributes.size > defaultQuantity) {
                items.add(ProductAdapterItem.Padding8())
                items.add(ProductAdapterItem.FieldsButtonMore(IslandProductAdapterItemMeta.Empty(), resourceProvider.getString(if(from.attributesIsExpanded) com.selmetec.youla.core.R.string.collapse else com.selmetec.youla.core.R.string.more_params)))
                items.add(ProductAdapterItem.Padding12())
            } else {
                items.add(ProductAdapterItem.Padding24())
            }
            items
        }
}
