/*
 * Wraps a new PromotedSuperProductBlockItem in a Payload. The id defaults to 330 and is part of
 * equality.
 */
package com.selmetec.youla.core_item.payload

import com.selmetec.youla.adapters.item.product.PromotedSuperProductBlockItem
import com.selmetec.youla.models.Payload

data class PromotedSuperBlockProductPayload(
    val newValue: PromotedSuperProductBlockItem,
    override val id: Int = 330
) : Payload
