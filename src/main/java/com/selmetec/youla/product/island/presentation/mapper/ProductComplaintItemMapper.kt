/*
 * Turns a complaint block's action buttons into support rows, each carrying its converted island
 * button and title, with separator items between them.
 */
package com.selmetec.youla.product.island.presentation.mapper

import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.product.island.domain.model.ProductActionButton
import com.selmetec.youla.product.island.domain.model.ProductBlock
import com.selmetec.youla.product.presentation.adapter.IslandProductSupportItem
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem

fun ProductBlock.Complaint.toComplaintItem(): List<AdapterItem> {
    val buttons = ArrayList<AdapterItem>()
    // No buttons yields an empty list, with no separators.
    if (this.buttons.isEmpty()) return emptyList()
    this.buttons.forEachIndexed { index: Int, complaint: ProductActionButton ->
        if (index > 0) buttons.add(ProductAdapterItem.Separator())
        buttons.add(
            IslandProductSupportItem(
                complaint.toProductIslandButton(),
                complaint.title
            )
        )
    }

    return buttons
}
