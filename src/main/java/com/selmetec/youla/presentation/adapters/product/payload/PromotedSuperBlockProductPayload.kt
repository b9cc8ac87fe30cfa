/*
 * Carries a replacement PromotedSuperProductBlockItem for an adapter update, with an id that
 * defaults to 330 and can be overridden.
 */
package com.selmetec.youla.presentation.adapters.product.payload

import com.selmetec.youla.presentation.adapters.Payload
import com.selmetec.youla.presentation.adapters.product.model.PromotedSuperProductBlockItem

data class PromotedSuperBlockProductPayload(val newValue: PromotedSuperProductBlockItem, override val id: Int = 330) : Payload
