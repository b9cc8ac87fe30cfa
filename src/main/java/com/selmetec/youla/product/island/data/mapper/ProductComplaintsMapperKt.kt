/*
 * Builds the complaint block from its fragment, keeping only the buttons for which
 * toProductActionButton gives a non-null action button.
 */
package com.selmetec.youla.product.island.data.mapper

import com.selmetec.youla.fragment.ProductComplaint
import com.selmetec.youla.product.island.domain.model.ProductBlock

fun ProductComplaint.toComplaint(): ProductBlock.Complaint {
    return ProductBlock.Complaint(
        id = id,
        buttons = buttons.mapNotNull { button ->
            button.productBlockButton.toProductActionButton()
        }
    )
}
