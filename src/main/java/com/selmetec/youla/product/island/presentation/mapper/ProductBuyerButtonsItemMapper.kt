/*
 * Flattens a buyer-buttons block into an ordered list of adapter rows. The order is an optional
 * info row, then one row per single or paired button, then an optional description, with spacer
 * items placed between them.
 */
package com.selmetec.youla.product.island.presentation.mapper

import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.product.island.domain.model.ProductBlock
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem
import com.selmetec.youla.product.presentation.adapter.ProductButtonAdapterItem
import com.selmetec.youla.product.presentation.adapter.ProductButtonsAdapterItem
import com.selmetec.youla.product.presentation.adapter.ProductButtonsDescriptionAdapterItem

fun ProductBlock.BuyerButtons.toButtonItems(): List<AdapterItem> {
    val items = mutableListOf<AdapterItem>()

    // A blank infoText adds no Respond row. When it is present it becomes the first item, because
    // the list is still empty at this point.
    if (infoText.isNotBlank()) {
        items.add(0, ProductAdapterItem.Respond(
            infoText,
            R.color.transparent
        ))
    }
    buttons.mapIndexed { index, adButton ->
        when (adButton) {
            is ProductBlock.BuyerButtons.Button.Single -> items.add(
                ProductButtonAdapterItem(adButton.button.toProductIslandButton())
            )
            is ProductBlock.BuyerButtons.Button.Double -> items.add(
                ProductButtonsAdapterItem(
                    first = adButton.first.toProductIslandButton(),
                    second = adButton.second.toProductIslandButton()
                )
            )
        }

        // Padding goes only between button rows and never after the last one, so three buttons
        // give row, pad, row, pad, row.
        if (index < buttons.size.minus(1)) {
            items.add(ProductAdapterItem.Padding12())
        }
    }

    if (description.isNotBlank()) {
        items.add(ProductAdapterItem.Padding12())
        items.add(ProductButtonsDescriptionAdapterItem(description))
    }

    // The closing 16 padding is added only when at least one button exists, even if a description
    // was added above.
    if (buttons.isNotEmpty()) {
        items.add(ProductAdapterItem.Padding16())
    }

    return items.toList()
}
