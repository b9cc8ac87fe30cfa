/*
 * Starts the paid promotion flow from two owner actions: the promotion-discount click and a button
 * click whose action is Promote. Both go through startVasFlow. It needs the state's analytics ids,
 * fetches a VAS intent on the work scheduler and delivers the result on the main scheduler. A
 * full-screen loader is shown while the request runs. Success becomes a Promote route action and
 * failure becomes an error view action. The class keeps no state, and every result leaves as a
 * posted action.
 */
package com.selmetec.youla.product.island.presentation.mvi.sideeffect

import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.intent.VasIntent
import com.selmetec.youla.payment_services.presentation.viewmodels.TariffFeatureSource
import com.selmetec.youla.product.island.dependencies.IslandProductInteractor
import com.selmetec.youla.product.island.domain.model.ProductActionButton
import com.selmetec.youla.product.island.presentation.mvi.IslandProductAction
import com.selmetec.youla.product.island.presentation.mvi.IslandProductInternalAction
import com.selmetec.youla.product.island.presentation.mvi.IslandProductRouteAction
import com.selmetec.youla.product.island.presentation.mvi.IslandProductState
import com.selmetec.youla.product.island.presentation.mvi.IslandProductUiAction
import com.selmetec.youla.product.island.presentation.mvi.IslandProductViewAction
import selletor.reduktor.core.Environment
import selletor.reduktor.core.SideEffect
import selletor.reduktor.core.ext.post
import selletor.reduktor.core.ext.set
import selletor.reduktor.rxjava2.ext.toTask
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class IslandProductOwnerButtonsSideEffect @Inject constructor(
    private val interactor: IslandProductInteractor,
    private val schedulers: SchedulersFactory
) : SideEffect<IslandProductAction, IslandProductState> {

    override fun Environment<IslandProductAction>.invoke(
        action: IslandProductAction,
        state: IslandProductState
    ) {
        // Other actions are ignored here.
        when (action) {
            is IslandProductUiAction.Click.PromotionDiscount -> onPromotionDiscountClick(this, state)
            is IslandProductUiAction.Click.Button -> onButtonClick(this, state, action)
        }
    }

    private fun onButtonClick(
        env: Environment<IslandProductAction>,
        state: IslandProductState,
        action: IslandProductUiAction.Click.Button
    ) {
        // Only the Promote button action starts the flow. Other button actions do nothing in this
        // side effect.
        if (action.action is ProductActionButton.Action.Promote) {
            startVasFlow(env, state)
        }
    }

    /**
     * A discount click needs no button check and goes straight into the same flow as Promote.
     */
    private fun onPromotionDiscountClick(
        env: Environment<IslandProductAction>,
        state: IslandProductState
    ) {
        startVasFlow(env, state)
    }

    private fun startVasFlow(env: Environment<IslandProductAction>, state: IslandProductState) {
        // Without analytics ids the flow stops silently, with no loader, request or error.
        val analyticsIds = state.analyticsIdsBox ?: return
        // The request uses fixed arguments: not a retry, alias "full", and feature source
        // PROMO_TARIFF_SELL_FASTER. The loader is posted when the subscription starts. Because
        // doAfterTerminate runs after the success or error callback, the loader-off action follows
        // the route or error action.
        env.tasks.set(
            key = "start_vas_flow",
            task = interactor
                .getVasIntent(
                    productId = state.productId,
                    analyticsBox = analyticsIds,
                    isRetry = false,
                    selectedAlias = "full",
                    tariffFeatureSource = TariffFeatureSource.PROMO_TARIFF_SELL_FASTER
                )
                .subscribeOn(schedulers.work)
                .observeOn(schedulers.main)
                .doOnSubscribe { showFullScreenLoading(env, it) }
                .doAfterTerminate { hideFullScreenLoading(env) }
                .toTask(
                    onSuccess = { routeToPromote(env, it) },
                    onError = { postError(env, it) }
                )
        )
    }

    /**
     * The Disposable from doOnSubscribe is received but not needed to show the loader.
     */
    private fun showFullScreenLoading(env: Environment<IslandProductAction>, d: Disposable) {
        env.actions.post(IslandProductInternalAction.FullScreenLoading(true))
    }

    private fun hideFullScreenLoading(env: Environment<IslandProductAction>) {
        env.actions.post(IslandProductInternalAction.FullScreenLoading(false))
    }

    /**
     * The fetched intent is passed unchanged inside the route action, so navigation gets exactly
     * what the interactor returned.
     */
    private fun routeToPromote(env: Environment<IslandProductAction>, vasIntent: VasIntent) {
        env.actions.post(IslandProductRouteAction.Promote(vasIntent))
    }

    /**
     * Any failure of the intent request reaches the view as an error carrying the throwable.
     */
    private fun postError(env: Environment<IslandProductAction>, t: Throwable) {
        env.actions.post(IslandProductViewAction.Error(t))
    }

}
