/*
 * Carries a replacement PromotedSuperProductListItem for an adapter update, with an id that
 * defaults to 329 and can be overridden.
 */
package com.selmetec.youla.presentation.adapters.product.payload

import com.selmetec.youla.presentation.adapters.Payload
import com.selmetec.youla.presentation.adapters.product.model.PromotedSuperProductListItem

data class PromotedSuperListProductPayload(val newValue: PromotedSuperProductListItem, override val id: Int = 329) : Payload
