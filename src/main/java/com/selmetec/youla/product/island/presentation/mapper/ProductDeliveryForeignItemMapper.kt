/*
 * Builds the foreign delivery adapter item from its domain block, with a fixed delivery icon. It
 * copies the name and description and derives the link text and an optional badge.
 */
package com.selmetec.youla.product.island.presentation.mapper

import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.product.island.domain.model.ProductBadge
import com.selmetec.youla.product.island.domain.model.ProductBlock
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem
import javax.inject.Inject

class ProductDeliveryForeignItemMapper @Inject constructor() {

    fun map(block: ProductBlock.DeliveryForeign): ProductAdapterItem.DeliveryForeign {
        return ProductAdapterItem.DeliveryForeign(
            iconRes = R.drawable.ic_delivery_24,
            title = block.name,
            description = block.description,
            link = block.about?.text.orEmpty(),
            badge = mapBadge(block.badge)
        )
    }

    private fun mapBadge(badge: ProductBadge?): ProductAdapterItem.DeliveryForeign.Badge? {
        // Only text badges become a badge, with a background color taken from their style. A null
        // badge or any other badge kind gives no badge.
        return (badge as? ProductBadge.Text)
            ?.let {
                ProductAdapterItem.DeliveryForeign.Badge(
                    colorResId = it.style.toBackgroundColorResource(),
                    text = it.text
                )
            }
    }
}
