/*
 * Holds one immutable state of the portfolio list screen: the adapter items plus flags and an
 * optional placeholder item.
 */
package com.selmetec.youla.portfolio.presentation.portfolios

import com.selmetec.youla.presentation.adapters.dummy.EmptyDummyItem
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.ViewState

/**
 * Every field has a default, so a bare instance has no items, no flags set and no placeholder; use
 * copy() to change single fields.
 */
data class PortfoliosListViewState(
    val items: List<AdapterItem> = emptyList(),
    val showAddPortfolio: Boolean = false,
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val isLoadingError: Boolean = false,
    val dummy: EmptyDummyItem? = null,
    val showToolbarTitle: Boolean = false
) : ViewState
