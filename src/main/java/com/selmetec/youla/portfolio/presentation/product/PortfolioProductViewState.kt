/*
 * Defines the three states the portfolio product screen renders: loading, empty with an optional
 * attach button, or adapter items with an optional update-error message held in `throwable`.
 */
package com.selmetec.youla.portfolio.presentation.product

import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.ViewState

sealed class PortfolioProductViewState : ViewState {
    class Loading() : PortfolioProductViewState()
    class Empty(val showAttachPortfolioButton: Boolean = false) : PortfolioProductViewState()
    class Data(
        val items: List<AdapterItem> = listOf(),
        val throwable: String? = null,
    ) : PortfolioProductViewState()
}
