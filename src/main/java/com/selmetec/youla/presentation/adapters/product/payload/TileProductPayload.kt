/*
 * Wraps a replacement ProductTileItem as an adapter payload whose id defaults to 325.
 */
package com.selmetec.youla.presentation.adapters.product.payload

import com.selmetec.youla.presentation.adapters.Payload
import com.selmetec.youla.presentation.adapters.product.model.ProductTileItem

data class TileProductPayload(
        val newValue: ProductTileItem,
        override val id: Int = 325) : Payload {
}
