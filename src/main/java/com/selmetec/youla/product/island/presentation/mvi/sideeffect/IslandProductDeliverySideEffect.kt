/*
 * Handles the two foreign-delivery clicks by posting follow-up actions, without changing state. An
 * item click becomes an order click or a safe-deal click, depending on whether any loaded section
 * contains an order block. A link click opens a web view built from the about data of the first
 * foreign-delivery block. Every other action is ignored.
 */
package com.selmetec.youla.product.island.presentation.mvi.sideeffect

import com.selmetec.youla.product.island.domain.model.ProductBlock
import com.selmetec.youla.product.island.presentation.mvi.IslandProductAction
import com.selmetec.youla.product.island.presentation.mvi.IslandProductRouteAction
import com.selmetec.youla.product.island.presentation.mvi.IslandProductState
import com.selmetec.youla.product.island.presentation.mvi.IslandProductUiAction
import selletor.reduktor.core.Environment
import selletor.reduktor.core.SideEffect
import javax.inject.Inject

class IslandProductDeliverySideEffect @Inject constructor() : SideEffect<IslandProductAction, IslandProductState> {

    override fun Environment<IslandProductAction>.invoke(action: IslandProductAction, state: IslandProductState) {
        invokeWith(this, action, state)
    }

    private fun invokeWith(
        environment: Environment<IslandProductAction>,
        action: IslandProductAction,
        state: IslandProductState
    ) = when (action) {
        is IslandProductUiAction.Click.DeliveryForeign.Item -> postOrderClick(environment, state)
        is IslandProductUiAction.Click.DeliveryForeign.Link -> openForeignLink(environment, state)
        else -> Unit
    }

    /**
     * При наличии блока заказа посылает клик по заказу,
     * при его отсутствии - клик по безопасной сделке
     * */
    private fun postOrderClick(environment: Environment<IslandProductAction>, state: IslandProductState) {
        // Blocks are scanned section by section, in order. Only the presence of an Order block
        // matters, never its contents. With no sections or no Order block, firstOrNull yields null
        // and the elvis falls back to SafeDeal.
        val navAction = state.sections
            .flatMap { section -> section.blocks.filterIsInstance<ProductBlock.Order>() }
            .firstOrNull()
            ?.let { IslandProductUiAction.Click.Order() }
            ?: IslandProductUiAction.Click.SafeDeal()

        environment.actions.post(navAction)
    }

    private fun openForeignLink(environment: Environment<IslandProductAction>, state: IslandProductState) {
        // Only the first DeliveryForeign block counts. If there is none, or its about is null,
        // nothing is posted and the click has no effect.
        state.sections
            .flatMap { section -> section.blocks.filterIsInstance<ProductBlock.DeliveryForeign>() }
            .firstOrNull()
            ?.about
            ?.let { about ->
                environment
                    .actions
                    .post(IslandProductRouteAction.OpenWebView(title = about.text, url = about.url))
            }
    }
}
