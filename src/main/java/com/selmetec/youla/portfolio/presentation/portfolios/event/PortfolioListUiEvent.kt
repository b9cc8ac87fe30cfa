/*
 * Defines the user actions on the portfolio list screen as one sealed hierarchy, so a when over
 * them can cover every case.
 */
package com.selmetec.youla.portfolio.presentation.portfolios.event

import com.selmetec.youla.data.model.category.Category
import com.selmetec.youla.presentation.events.UIEvent

sealed class PortfolioListUiEvent : UIEvent {

    /**
     * Carries the same id and name pair as PortfolioOptionsClick.
     */
    class PortfolioClick(val categoryId: String, val categoryName: String) : PortfolioListUiEvent()
    /**
     * This is a plain class, not an object or data class, so equals compares identity and two
     * instances are never equal.
     */
    class PortfolioRefresh : PortfolioListUiEvent()
    class CategoryBottomSheetClick(val category: Category) : PortfolioListUiEvent()
    class PortfolioOptionsClick(val categoryId: String, val categoryName: String) : PortfolioListUiEvent()
    class PortfolioAddClick : PortfolioListUiEvent()
}
