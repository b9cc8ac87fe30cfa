/*
 * Rendered orders page: the list items, an optional empty dummy shown in place of the list, and a
 * loading flag.
 */
package com.selmetec.youla.safe_deal.deals.presentation

import com.selmetec.youla.presentation.adapters.dummy.EmptyDummyItem
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.ViewState

data class OrdersPageViewState(
	val orders: List<AdapterItem>,
	val dummy: EmptyDummyItem? = null,
	val isLoading: Boolean = false
) : ViewState
