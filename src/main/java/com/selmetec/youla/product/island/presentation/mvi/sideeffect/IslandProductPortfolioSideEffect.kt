/*
 * Turns portfolio-related product screen actions into follow-up actions posted back through the
 * environment. The invoke entry point forwards to invokeWith, which picks a handler by action
 * type. Edit or create portfolio button clicks post a route action that opens the portfolio. A
 * photo watch opens the photo viewer, and a watch result re-posts the current portfolio block as a
 * partial screen update. It reads state but never changes it, and any other action is ignored.
 */
package com.selmetec.youla.product.island.presentation.mvi.sideeffect

import com.selmetec.youla.product.island.domain.model.ProductActionButton
import com.selmetec.youla.product.island.domain.model.ProductBlock
import com.selmetec.youla.product.island.presentation.mvi.IslandProductAction
import com.selmetec.youla.product.island.presentation.mvi.IslandProductRouteAction
import com.selmetec.youla.product.island.presentation.mvi.IslandProductState
import com.selmetec.youla.product.island.presentation.mvi.IslandProductUiAction
import com.selmetec.youla.util.createPartialScreenUpdateAction

import selletor.reduktor.core.Environment
import selletor.reduktor.core.SideEffect

import javax.inject.Inject

class IslandProductPortfolioSideEffect @Inject constructor() :
    SideEffect<IslandProductAction, IslandProductState> {
    private fun onButtonClick(
        environment: Environment<IslandProductAction>,
        action: IslandProductUiAction.Click.Button,
    ) {
        // Only the edit and create portfolio button actions lead to anything here; every other
        // button action produces nothing.
        when (action.action) {
            is ProductActionButton.Action.EditPortfolio,
            is ProductActionButton.Action.CreatePortfolio,
            -> {
                openPortfolio(environment)
            }
            else -> Unit
        }
    }

    private fun openPortfolio(
        environment: Environment<IslandProductAction>,
    ) {
        environment.actions.post(IslandProductRouteAction.OpenPortfolio())
    }

    private fun openPortfolioPhotos(
        environment: Environment<IslandProductAction>,
        action: IslandProductUiAction.Portfolio.WatchPhoto,
        state: IslandProductState,
    ) {
        // The image list and start position come from the UI action, while the product id and
        // previous source come from the current state.
        environment.actions.post(
            IslandProductRouteAction.OpenPortfolioPhotos(
                state.productId,
                action.images,
                action.position,
                state.prevSource,
            ),
        )
    }

    private fun postPortfolioUpdate(
        environment: Environment<IslandProductAction>,
        state: IslandProductState,
    ) {
        // Walks the blocks of all sections in order and takes the first portfolio block; the
        // sequence stops at that match, and if no section holds one nothing is posted.
        state.sections
            .asSequence()
            .flatMap { section -> section.blocks }
            .filterIsInstance<ProductBlock.Portfolio>()
            .firstOrNull()
            ?.let { portfolio -> environment.actions.post(createPartialScreenUpdateAction(portfolio)) }
    }

    override fun Environment<IslandProductAction>.invoke(action: IslandProductAction, state: IslandProductState) {
        invokeWith(this, action, state)
    }

    private fun invokeWith(
        environment: Environment<IslandProductAction>,
        action: IslandProductAction,
        state: IslandProductState,
    ) {
        when (action) {
            is IslandProductUiAction.Click.Button -> { onButtonClick(environment, action) }
            is IslandProductUiAction.Portfolio.ResultWatch -> {
                postPortfolioUpdate(environment, state)
            }
            is IslandProductUiAction.Portfolio.WatchPhoto -> { openPortfolioPhotos(environment, action, state) }
            else -> Unit
        }
    }
}
