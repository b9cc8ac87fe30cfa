/*
 * Immutable screen state holding the new and old price text, whether the old price shows, and the
 * list items.
 */
package com.selmetec.youla.features.pricereduction

import com.selmetec.youla.presentation.model.AdapterItem

data class PriceReductionViewState(
        val priceText: String? = null,
        val oldPriceText: String? = null,
        val showOldPrice: Boolean = false,
        val items: List<AdapterItem>? = null
)
