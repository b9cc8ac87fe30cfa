/*
 * Defines the navigation events the portfolio list can emit. They open one category's portfolio
 * (its name may be null), view photos starting at an index, or show the list of portfolios.
 */
package com.selmetec.youla.portfolio.domain.router

import com.selmetec.youla.data.model.FeatureImage
import com.selmetec.youla.presentation.events.BaseRouteEvent

sealed class PortfolioListRouterEvent : BaseRouteEvent() {

    class PortfolioScreen(
        val categoryId: String,
        val categoryName: String?
    ) : PortfolioListRouterEvent()

    class PhotoWatchScreen(
        val images: List<FeatureImage>,
        val index: Int
    ) : PortfolioListRouterEvent()

    class PortfoliosScreen : PortfolioListRouterEvent()
}
