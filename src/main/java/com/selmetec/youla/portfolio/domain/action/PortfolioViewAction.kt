/*
 * Commands from the portfolio logic to the view, each also a ServiceEvent; they cover the loading
 * indicator, two kinds of bottom sheet and an alert dialog.
 */
package com.selmetec.youla.portfolio.domain.action

import com.selmetec.youla.design.component.action_sheet.ActionSheetItem
import com.selmetec.youla.design.legacy.bottomsheet.selector.SelectorBottomSheetItem
import com.selmetec.youla.portfolio.domain.model.Portfolio
import com.selmetec.youla.presentation.events.ServiceEvent

sealed class PortfolioViewAction : PortfolioAction(), ServiceEvent {

    class ShowLoading : PortfolioViewAction()
    class HideLoading : PortfolioViewAction()

    class ShowSelectorBottomSheet(
        val title: String?,
        val list: List<SelectorBottomSheetItem<Portfolio.Value>>
    ) : PortfolioViewAction()
    class ShowGalleryActionsBottomSheet(val list: List<ActionSheetItem>) : PortfolioViewAction()

    /**
     * okEvent is typed as PortfolioUiAction, so the dialog carries a ready UI action to send back
     * rather than a callback.
     */
    class ShowAlertDialog(
        val title: String,
        val description: String,
        val okEvent: PortfolioUiAction
    ) : PortfolioViewAction()
}
