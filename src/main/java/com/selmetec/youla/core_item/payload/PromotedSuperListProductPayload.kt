/*
 * Wraps a new PromotedSuperProductListItem in a Payload. The id defaults to 329 and is part of
 * equality.
 */
package com.selmetec.youla.core_item.payload

import com.selmetec.youla.adapters.item.product.PromotedSuperProductListItem
import com.selmetec.youla.models.Payload

data class PromotedSuperListProductPayload(
    val newValue: PromotedSuperProductListItem,
    override val id: Int = 329
) : Payload
