/*
 * Carries a replacement tile item, limited to the PromotedProductTileItem.Super type, with an id
 * that defaults to 328.
 */
package com.selmetec.youla.presentation.adapters.product.payload

import com.selmetec.youla.presentation.adapters.Payload
import com.selmetec.youla.presentation.adapters.product.model.PromotedProductTileItem

data class PromotedSuperTileProductPayload(val newValue: PromotedProductTileItem.Super, override val id: Int = 328) : Payload
