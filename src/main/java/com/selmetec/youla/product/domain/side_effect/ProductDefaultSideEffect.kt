/*
 * Handles the product screen's general actions: closing on deletion or back, reporting abuse, and
 * opening help, suggestion and moderation-form pages. It never changes state itself; it only posts
 * router actions, sends analytics or calls SupportHelper. Abuse reporting branches on
 * authorisation: a signed-in user goes straight to the abuse screen, and a guest is sent to log in
 * with the abuse action attached.
 */
package com.selmetec.youla.product.domain.side_effect

import com.selmetec.youla.actions.LoginAction
import com.selmetec.youla.actions.YActionBuilder
import com.selmetec.youla.analitycs.AbuseAnalytics
import com.selmetec.youla.analitycs.ProductPageAnalytics
import com.selmetec.youla.analitycs.Source
import com.selmetec.youla.analitycs.Sources
import com.selmetec.youla.di.qualifier.ActivityScope
import com.selmetec.youla.models.analytics.SourceScreen
import com.selmetec.youla.domain.provider.AuthStatusProvider
import com.selmetec.youla.product.domain.ProductState
import com.selmetec.youla.product.domain.action.ProductAction
import com.selmetec.youla.product.domain.action.ProductInternalAction
import com.selmetec.youla.product.domain.action.ProductRouterAction
import com.selmetec.youla.product.domain.action.ProductUiAction
import com.selmetec.youla.utils.SupportHelper

import selletor.reduktor.core.Environment
import selletor.reduktor.core.SideEffect
import selletor.reduktor.core.ext.post

import javax.inject.Inject

@ActivityScope
class ProductDefaultSideEffect @Inject constructor(
    private val abuseAnalytics: AbuseAnalytics,
    private val productPageAnalytics: ProductPageAnalytics,
    private val supportHelper: SupportHelper,
    private val authStatusProvider: AuthStatusProvider
) : SideEffect<ProductAction, ProductState> {

    /**
     * Delegates so that the handlers take the environment as a plain parameter.
     */
    override fun Environment<ProductAction>.invoke(action: ProductAction, state: ProductState) = invokeWith(this, action, state)


    private fun invokeWith(env: Environment<ProductAction>, action: ProductAction, state: ProductState) {
        // Any action not listed here is ignored.
        when (action) {
            is ProductInternalAction.ProductDeleted -> {
                // A deleted product closes the screen exactly as the back button does.
                env.actions.post(ProductRouterAction.Close())
            }
            is ProductUiAction.Click.Abuse -> {
                onAbuseClick(env, state)
            }
            is ProductUiAction.Click.Back -> {
                env.actions.post(ProductRouterAction.Close())
            }
            is ProductUiAction.Click.Moderation.Help -> {
                supportHelper.openHelpPage()
            }
            is ProductUiAction.Click.Moderation.Write -> {
                onModerationWriteClick(state)
            }
            is ProductUiAction.Click.RateComment -> {
                supportHelper.openSuggestionPage()
            }
        }
    }

    private fun onAbuseClick(env: Environment<ProductAction>, state: ProductState) {
        val product = state.product ?: return
        // The new source marks the claim link on this product and is chained to
        // state.previousSource, so analytics see the navigation path.
        val nextSource = Source(Source.Screen.PRODUCT, Source.Control.CLAIM_LINK, product.productId)
        val nextSources = Sources(nextSource, state.previousSource)
        // The click is logged before the auth check, so it is recorded for guests too.
        abuseAnalytics.productClaimClickClaimLink(nextSources, product.productId)
        if (authStatusProvider.isAuthorised()) {
            env.actions.post(ProductRouterAction.OpenAbuseProduct(nextSource, product.productId))
        } else {
            // The guest path needs the product entity to build the abuse action; without one
            // nothing is posted, although the analytics event was already sent.
            val productEntity = state.productEntity ?: return
            val abuseAction = YActionBuilder()
                .abuseProductAction(productEntity, state.previousSource)
                .build()
            // The abuse action is wrapped in a LoginAction tagged PRODUCT_CLAIM and opened through
            // the router.
            val loginAction = LoginAction(abuseAction, SourceScreen.PRODUCT_CLAIM)
            env.actions.post(ProductRouterAction.OpenAction(loginAction))
        }
    }

    private fun onModerationWriteClick(state: ProductState) {
        val product = state.product ?: return
        // The help analytics event is sent before the blocked form opens; without a product
        // neither happens.
        productPageAnalytics.help(product)
        supportHelper.openBlockedForm(product)
    }
}
