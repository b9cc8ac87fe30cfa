/*
 * Route events for the landing: open a web page by URL, create a product, finish, or choose a
 * product. Choosing filters by category ids, subcategory ids and VAS types.
 */
package com.selmetec.youla.activeseller.landing.presentation

import com.selmetec.youla.presentation.events.RouteEvent

internal sealed class ActiveSellerLandingRouterAction : ActiveSellerLandingAction(), RouteEvent {
    class OpenWebView(val url: String) : ActiveSellerLandingRouterAction()

    class CreateProduct : ActiveSellerLandingRouterAction()

    class Finish: ActiveSellerLandingRouterAction()

    class ChooseProduct(
        val subTitle: String,
        val categoriesId: List<Int>,
        val subcategoriesId: List<Int>,
        val vasTypes: List<String>
    ) : ActiveSellerLandingRouterAction()
}
