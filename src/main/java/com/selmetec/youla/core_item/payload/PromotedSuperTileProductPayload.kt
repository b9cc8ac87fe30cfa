/*
 * Wraps a new PromotedProductTileItem.Super in a Payload whose id defaults to 328, and that id
 * counts in equality.
 */
package com.selmetec.youla.core_item.payload

import com.selmetec.youla.adapters.item.product.PromotedProductTileItem
import com.selmetec.youla.models.Payload

data class PromotedSuperTileProductPayload(
    val newValue: PromotedProductTileItem.Super,
    override val id: Int = 328
) : Payload
