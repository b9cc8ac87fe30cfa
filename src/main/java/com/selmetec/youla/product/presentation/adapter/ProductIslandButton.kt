/*
 * Holds the style, title and action of one product island button; size is MEDIUM unless given.
 */
package com.selmetec.youla.product.presentation.adapter

import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.product.island.domain.model.ProductActionButton

data class ProductIslandButton(
    val style: ButtonComponent.ButtonStyle,
    val title: String,
    val action: ProductActionButton.Action,
    val size: ButtonComponent.ButtonSize = ButtonComponent.ButtonSize.MEDIUM
)
