/*
 * Carries a replacement ProductBlockItem for an adapter update, with an id that defaults to 327
 * unless the caller passes another.
 */
package com.selmetec.youla.presentation.adapters.product.payload

import com.selmetec.youla.presentation.adapters.Payload
import com.selmetec.youla.presentation.adapters.product.model.ProductBlockItem

data class BlockProductPayload(val newValue: ProductBlockItem, override val id: Int = 327) : Payload
