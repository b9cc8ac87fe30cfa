/*
 * Carries a replacement tile item as a payload, with default id 325.
 */
package com.selmetec.youla.core_item.payload

import com.selmetec.youla.adapters.item.product.ProductTileItem
import com.selmetec.youla.models.Payload

data class TileProductPayload(
        val newValue: ProductTileItem,
        override val id: Int = 325
) : Payload
