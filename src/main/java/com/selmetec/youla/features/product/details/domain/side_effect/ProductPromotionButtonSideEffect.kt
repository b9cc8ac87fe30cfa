/*
 * Handles the promote button on the product screen. When a product finishes loading and the viewer
 * owns it, it reads the cached A/B test config to decide whether the product can be boosted. If it
 * can, it posts a PromotionButton action with a label picked per category. A Promote click is
 * turned into a router action that opens the VAS list. The class keeps no state of its own beyond
 * its injected providers.
 */
package com.selmetec.youla.features.product.details.domain.side_effect

import com.selmetec.youla.R
import com.selmetec.youla.base.utils.ktx.orFalse
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.di.qualifier.ActivityScope
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.features.product.details.domain.ProductState
import com.selmetec.youla.features.product.details.domain.action.ProductAction
import com.selmetec.youla.features.product.details.domain.action.ProductInternalAction
import com.selmetec.youla.features.product.details.domain.action.ProductRouterAction
import com.selmetec.youla.features.product.details.domain.action.ProductUiAction
import selletor.reduktor.core.Environment
import selletor.reduktor.core.SideEffect
import selletor.reduktor.core.ext.post
import javax.inject.Inject

@ActivityScope
class ProductPromotionButtonSideEffect @Inject constructor(
    private val abConfigProvider: AbConfigProvider,
    private val resourceProvider: ResourceProvider
) : SideEffect<ProductAction, ProductState> {

    /**
     * Forwards the receiver-style invoke to a plain function that takes the environment as an
     * explicit argument.
     */
    override fun Environment<ProductAction>.invoke(action: ProductAction, state: ProductState) = invokeWith(this, action, state)

    private fun invokeWith(
        environment: Environment<ProductAction>,
        action: ProductAction,
        state: ProductState
    ) {
        // Actions other than these two pass through without any effect.
        when {
            action is ProductInternalAction.ProductLoaded -> showPromotionButton(environment, state)
            action is ProductUiAction.Click.Promote -> environment.actions.post(
                ProductRouterAction.OpenVasList()
            )
        }
    }

    private fun showPromotionButton(
        environment: Environment<ProductAction>,
        state: ProductState
    ) {
        // Only the owner's own product can get a promote button, so the config is not read for
        // anyone else.
        if (!state.isMyProduct) return

        val tests = abConfigProvider
            .provideAbTestConfigCached()
            .tests

        // The new boost flow relies on the VAS flag, the old one on the promote flag
        val hasVas = if (tests.productBoostNewFlow) {
            // A missing product gives null through the safe call, and orFalse resolves that null,
            // so no button is shown.
            state.product?.isHasVas.orFalse()
        } else {
            state.product?.isCanPromote.orFalse()
        }

        if (hasVas) {
            val promoButtonText = tests.productBoostButtonText?.let { buttonText ->
                val category = state.product?.category ?: ""
                // The label falls back to sell_faster in two cases: the map is absent, or it has
                // no entry for the category. For example, with the map {"cars": "Boost"}, category
                // "cars" gives "Boost" and category "pets" gives the resource string.
                buttonText[category] ?: resourceProvider.getString(R.string.sell_faster)
            } ?: resourceProvider.getString(R.string.sell_faster)

            // The action is posted only when the product is eligible, so an ineligible product
            // produces no action at all.
            environment.actions.post(
                ProductInternalAction.PromotionButton(
                    text = promoButtonText
                )
            )
        }
    }
}
