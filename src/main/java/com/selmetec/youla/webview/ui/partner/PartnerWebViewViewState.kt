package com.selmetec.youla.webview.ui.partner

import com.selmetec.youla.presentation.model.ViewState

/**
 * What the partner screen renders: the toolbar title, the refresh spinner and whether
 * pull-to-refresh is allowed.
 */
data class PartnerWebViewViewState(
    val title: String? = null,
    val isLoading: Boolean = false,
    val isSwipeRefreshEnabled: Boolean = false,
) : ViewState
