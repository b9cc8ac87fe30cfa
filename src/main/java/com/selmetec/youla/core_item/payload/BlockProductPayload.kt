/*
 * Carries a replacement block item; ProductBlockViewHolder rebinds fully under default id 327.
 */
package com.selmetec.youla.core_item.payload

import com.selmetec.youla.adapters.item.product.ProductBlockItem
import com.selmetec.youla.models.Payload

data class BlockProductPayload(
        val newValue: ProductBlockItem,
        override val id: Int = 327
) : Payload
