/*
 * Carries a replacement ProductListItem for an adapter update, with an id that defaults to 326.
 */
package com.selmetec.youla.presentation.adapters.product.payload

import com.selmetec.youla.presentation.adapters.Payload
import com.selmetec.youla.presentation.adapters.product.model.ProductListItem

data class ListProductPayload(val newValue: ProductListItem, override val id: Int = 326) : Payload
