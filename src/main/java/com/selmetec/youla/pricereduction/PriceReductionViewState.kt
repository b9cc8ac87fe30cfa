/*
 * Immutable screen snapshot; the view model emits a copy only when it differs by equality.
 */
package com.selmetec.youla.pricereduction

import com.selmetec.youla.models.AdapterItem

data class PriceReductionViewState(
        val priceText: String? = null,
        val oldPriceText: String? = null,
        val showOldPrice: Boolean = false,
        val items: List<AdapterItem>? = null
)
