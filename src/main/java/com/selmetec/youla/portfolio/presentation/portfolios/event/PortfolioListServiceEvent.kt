/*
 * Defines the service events of the portfolio list, each carrying a ready-made list to show in a
 * bottom sheet.
 */
package com.selmetec.youla.portfolio.presentation.portfolios.event

import com.selmetec.youla.design.component.action_sheet.ActionSheetItem
import com.selmetec.youla.portfolio.presentation.model.CategoryPortfolio
import com.selmetec.youla.presentation.events.ServiceEvent

sealed class PortfolioListServiceEvent : ServiceEvent {

    /**
     * The action entries arrive already built as ActionSheetItem values.
     */
    class ShowActionsBottomSheet(val list: List<ActionSheetItem>) : PortfolioListServiceEvent()
    /**
     * The category choices arrive as CategoryPortfolio values.
     */
    class ShowCategoriesBottomSheet(val list: List<CategoryPortfolio>) : PortfolioListServiceEvent()

}
