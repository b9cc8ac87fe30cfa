/*
 * Builds the buyer buttons block from its fragment by turning each button group into at most one
 * domain button. A group holds either a single or a double button. Each inner button goes through
 * toProductActionButton, which may yield null, and those nulls are absorbed so the result list
 * holds only usable buttons. A missing tooltip becomes an empty info text.
 */
package com.selmetec.youla.product.island.data.mapper

import com.selmetec.youla.fragment.ProductBuyerButtons
import com.selmetec.youla.fragment.ProductGroupDoubleButton
import com.selmetec.youla.fragment.ProductGroupSingleButton
import com.selmetec.youla.product.island.domain.model.ProductBlock

/**
 * A double with one unusable half degrades to a Single of the other half, and null on both sides
 * gives null. Example: if first maps and second is null, the result is Single(first).
 */
private fun ProductGroupDoubleButton.toDoubleButton(): ProductBlock.BuyerButtons.Button? {
    val firstButton = first.productBlockButton.toProductActionButton()
    val secondButton = second.productBlockButton.toProductActionButton()
    return when {
        firstButton != null && secondButton != null -> {
            ProductBlock.BuyerButtons.Button.Double(
                first = firstButton,
                second = secondButton
            )
        }
        firstButton != null -> ProductBlock.BuyerButtons.Button.Single(firstButton)
        secondButton != null -> ProductBlock.BuyerButtons.Button.Single(secondButton)
        else -> null
    }
}

private fun ProductGroupSingleButton.toSingleButton(): ProductBlock.BuyerButtons.Button.Single? {
    val button = button.productBlockButton.toProductActionButton()
    return if (button != null) {
        ProductBlock.BuyerButtons.Button.Single(button)
    } else {
        null
    }
}

fun ProductBuyerButtons.ButtonGroup.toGroupButton(): ProductBlock.BuyerButtons.Button? {
    val singleButton = productGroupSingleButton
    val doubleButton = productGroupDoubleButton
    // The single variant is checked first, so a group with both variants set maps as a single
    // button.
    return when {
        singleButton != null -> singleButton.toSingleButton()
        doubleButton != null -> doubleButton.toDoubleButton()
        else -> null
    }
}

fun ProductBuyerButtons.toBuyersButtons(): ProductBlock.BuyerButtons {
    val buttons = buttonGroups.mapNotNull { it.toGroupButton() }
    return ProductBlock.BuyerButtons(
        id = id,
        buttons = buttons,
        infoText = tooltipText ?: "",
        description = description
    )
}
