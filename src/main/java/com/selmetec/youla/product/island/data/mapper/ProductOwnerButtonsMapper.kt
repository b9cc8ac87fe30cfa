/*
 * Maps an owner-buttons fragment to its domain block, keeping the id and dropping each button that
 * toProductActionButton cannot convert.
 */
package com.selmetec.youla.product.island.data.mapper

import com.selmetec.youla.fragment.ProductOwnerButtons
import com.selmetec.youla.product.island.domain.model.ProductBlock

fun ProductOwnerButtons.toOwnerButtons(): ProductBlock.OwnerButtons {
    return ProductBlock.OwnerButtons(
        id = id,
        buttons = buttons.mapNotNull { it.productBlockButton.toProductActionButton() }
    )
}
