/*
 * Converts a domain action button into the island button used by adapter items. It keeps the title
 * and action and translates the domain style into the design component's button style.
 */
package com.selmetec.youla.product.island.presentation.mapper

import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.product.island.domain.model.ProductActionButton
import com.selmetec.youla.product.presentation.adapter.ProductIslandButton

fun ProductActionButton.toProductIslandButton(): ProductIslandButton {
    return ProductIslandButton(
        style = style.toButtonStyle(),
        title = title,
        action = action
    )
}

/**
 * Every style maps to its namesake except UNKNOWN, which falls back to GREY. Because the when is
 * exhaustive without an else, a new domain style will not compile until it is mapped here.
 */
private fun ProductActionButton.Style.toButtonStyle(): ButtonComponent.ButtonStyle {
    return when (this) {
        ProductActionButton.Style.PRIMARY -> ButtonComponent.ButtonStyle.PRIMARY
        ProductActionButton.Style.SECONDARY -> ButtonComponent.ButtonStyle.SECONDARY
        ProductActionButton.Style.BUY -> ButtonComponent.ButtonStyle.BUY
        ProductActionButton.Style.FLAT -> ButtonComponent.ButtonStyle.FLAT
        ProductActionButton.Style.GREY -> ButtonComponent.ButtonStyle.GREY
        ProductActionButton.Style.HIGHLIGHT -> ButtonComponent.ButtonStyle.HIGHLIGHT
        ProductActionButton.Style.MUTED -> ButtonComponent.ButtonStyle.MUTED
        ProductActionButton.Style.RED -> ButtonComponent.ButtonStyle.RED
        ProductActionButton.Style.WHITE -> ButtonComponent.ButtonStyle.WHITE
        ProductActionButton.Style.UNKNOWN -> ButtonComponent.ButtonStyle.GREY
    }
}
