/*
 * Carries a replacement list item as a payload, with default id 326.
 */
package com.selmetec.youla.core_item.payload

import com.selmetec.youla.adapters.item.product.ProductListItem
import com.selmetec.youla.models.Payload

data class ListProductPayload(
        val newValue: ProductListItem,
        override val id: Int = 326
) : Payload
