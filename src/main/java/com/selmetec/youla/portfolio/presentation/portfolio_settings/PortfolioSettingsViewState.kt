/*
 * Immutable snapshot that the settings screen renders: adapter items, an optional empty dummy on
 * load failure, a loading flag, an update error message and the toolbar title.
 */
package com.selmetec.youla.portfolio.presentation.portfolio_settings

import com.selmetec.youla.presentation.adapters.dummy.EmptyDummyItem
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.ViewState

class PortfolioSettingsViewState(
    val items: List<AdapterItem> = emptyList(),
    val dummy: EmptyDummyItem? = null,
    val isLoading: Boolean = false,
    val updatingError: String? = null,
    val toolbarTitle: String
) : ViewState
