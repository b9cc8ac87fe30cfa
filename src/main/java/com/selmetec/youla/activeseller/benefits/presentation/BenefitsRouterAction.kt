/*
 * Navigation requests from the benefits screen. Each one is both a BenefitsAction and a
 * RouteEvent, so it can travel on the route event stream that BenefitsFragment forwards to
 * ActiveSellerBenefitsRouter.
 */
package com.selmetec.youla.activeseller.benefits.presentation

import com.selmetec.youla.presentation.events.RouteEvent

sealed class BenefitsRouterAction : BenefitsAction(), RouteEvent {
    class Back : BenefitsRouterAction()
    class OpenWebView(val url: String) : BenefitsRouterAction()
    class CreateProduct : BenefitsRouterAction()
    class OpenProduct(val productId: String) : BenefitsRouterAction()
    /**
     * Carries a subtitle plus category, subcategory and vasTypes filters for choosing a product.
     */
    class ChooseProduct(
        val subTitle: String,
        val categoriesId: List<Int>,
        val subcategoriesId: List<Int>,
        val vasTypes: List<String>
    ) : BenefitsRouterAction()
    class PromoteProduct(
        val productId: String,
        val productName: String,
        val productImg: String,
        val productPrice: Long
    ) : BenefitsRouterAction()
}
