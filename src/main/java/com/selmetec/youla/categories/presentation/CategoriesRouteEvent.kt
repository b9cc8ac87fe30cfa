/*
 * Declares the categories screen's single navigation event, which carries no data.
 */
package com.selmetec.youla.categories.presentation

import com.selmetec.youla.presentation.events.RouteEvent

sealed class CategoriesRouteEvent : RouteEvent {
    class OpenActiveSellerBottomSheet : CategoriesRouteEvent()
}
