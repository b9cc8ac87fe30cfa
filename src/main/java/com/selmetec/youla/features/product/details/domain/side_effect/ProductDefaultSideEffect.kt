/*
 * Handles the product screen's general actions: closing the screen, opening support pages and
 * reporting abuse. invokeWith maps each action either to a router action posted into the
 * environment or to a direct call on the support helper. The state is only read here, never
 * changed.
 */
package com.selmetec.youla.features.product.details.domain.side_effect

import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.analitycs.api.model.Sources
import com.selmetec.youla.analytics.AbuseAnalytics
import com.selmetec.youla.appactions.YActionBuilder
import com.selmetec.youla.base.action.api.model.LoginAction
import com.selmetec.youla.di.qualifier.ActivityScope
import com.selmetec.youla.domain.provider.AuthStatusProvider
import com.selmetec.youla.features.product.details.domain.ProductState
import com.selmetec.youla.features.product.details.domain.action.ProductAction
import com.selmetec.youla.features.product.details.domain.action.ProductInternalAction
import com.selmetec.youla.features.product.details.domain.action.ProductRouterAction
import com.selmetec.youla.features.product.details.domain.action.ProductUiAction
import com.selmetec.youla.features.product.details.domain.analytics.ProductPageAnalytics
import com.selmetec.youla.support.api.SupportHelper
import selletor.reduktor.core.Environment
import selletor.reduktor.core.SideEffect
import selletor.reduktor.core.ext.post
import javax.inject.Inject

@ActivityScope
class ProductDefaultSideEffect @Inject constructor(
    private val abuseAnalytics: AbuseAnalytics,
    private val productPageAnalytics: ProductPageAnalytics,
    private val supportHelper: SupportHelper,
    private val authStatusProvider: AuthStatusProvider,
) : SideEffect<ProductAction, ProductState> {

    override fun Environment<ProductAction>.invoke(action: ProductAction, state: ProductState) = invokeWith(this, action, state)


    private fun invokeWith(environment: Environment<ProductAction>, action: ProductAction, state: ProductState) {
        // Both a deleted product and a back click close the screen.
        when (action) {
            is ProductInternalAction.ProductDeleted ->
                environment.actions.post(ProductRouterAction.Close())
            is ProductUiAction.Click.Abuse ->
                claimAbuse(environment, state)
            is ProductUiAction.Click.Back ->
                environment.actions.post(ProductRouterAction.Close())
            is ProductUiAction.Click.Moderation.Help ->
                supportHelper.openHelpPage()
            is ProductUiAction.Click.Moderation.Write ->
                openHelp(state)
            is ProductUiAction.Click.RateComment ->
                supportHelper.openSuggestionPage()
        }
    }

    private fun claimAbuse(environment: Environment<ProductAction>, state: ProductState) {
        // Without a loaded product, the claim click does nothing, not even analytics.
        val product = state.product ?: return

        val source = Source(Source.Screen.PRODUCT, Source.Control.CLAIM_LINK, product.productId)
        // The claim-link source is paired with the screen's previous source for the analytics
        // event.
        val sources = Sources(
            source,
            state.previousSource
        )

        abuseAnalytics.productClaimClickClaimLink(sources, product.productId)

        // Authorised users go straight to the abuse screen. Other users get a login action that
        // wraps an abuse action built from the product entity.
        if (authStatusProvider.isAuthorised()) {
            environment.actions.post(ProductRouterAction.OpenAbuseProduct(source, product.productId))
        } else {
            val action = YActionBuilder()
                .abuseProductAction(state.productEntity ?: return, state.previousSource)
                .build()
            environment.actions.post(ProductRouterAction.OpenAction(LoginAction(action, SourceScreen.PRODUCT_CLAIM)))
        }
    }

    private fun openHelp(state: ProductState) {
        // Both the help analytics and the blocked form need the product, so nothing happens
        // without it.
        state.product?.also {
            productPageAnalytics.help(it)
            supportHelper.openBlockedForm(it.productId, it.isPromoted, it.supportUrl)
        }
    }
}
