/*
 * Route events for this screen. OpenCreateProduct carries the tapped category and its list
 * position to the router.
 */
package com.selmetec.youla.activeseller.top_categories.presentation

import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.models.category.Category

sealed class TopCategoriesRouteAction : TopCategoriesAction(), RouteEvent {
    class OpenCreateProduct(
        val category: Category,
        val position: Int,
    ) : TopCategoriesRouteAction()
}
