/*
 * Navigation actions; each also implements RouteEvent, so routing code can handle them as route
 * events.
 */
package com.selmetec.youla.portfolio.domain.action

import com.selmetec.youla.data.model.FeatureImage
import com.selmetec.youla.presentation.events.RouteEvent

sealed class PortfolioRouterAction : PortfolioAction(), RouteEvent {

    class Back : PortfolioRouterAction()

    /**
     * Asks for one photo when no count is given.
     */
    class PhotoFromImagePicker(val count: Int = 1) : PortfolioRouterAction()

    class PhotoWatchScreen(val images: List<FeatureImage>, val index: Int) : PortfolioRouterAction()

    class TariffOnboardingScreen(val productId: String?) : PortfolioRouterAction()
}
