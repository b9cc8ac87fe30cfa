/*
 * Sealed set of one-off portfolio effects: a toast message, add-portfolio category choices,
 * edit-portfolio bottom-sheet actions, or add-button visibility.
 */
package com.selmetec.youla.vm

import com.selmetec.youla.bottom_sheets.actions.ActionsBottomSheetItem
import com.selmetec.youla.presentation.model.YAdapterItem

sealed class PortfoliosViewEffect {
    class Toast(val message: String) : PortfoliosViewEffect()
    class ActionAddPortfolio(val list: List<YAdapterItem.Category>) : PortfoliosViewEffect()
    class ActionEditPortfolio(val list: List<ActionsBottomSheetItem>) : PortfoliosViewEffect()
    class ShowAddPortfolioButton(val isVisible: Boolean) : PortfoliosViewEffect()
}
