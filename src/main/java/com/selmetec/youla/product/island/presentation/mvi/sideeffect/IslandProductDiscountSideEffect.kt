/*
 * Runs the enable-discount and disable-discount requests for the current product when the matching
 * internal actions arrive. Each request is stored as a task under its own key in the environment.
 * Both use one pipeline: the interactor call runs on the work scheduler and is observed on the
 * main one. A full-screen loader is raised on subscribe and lowered after termination. Success
 * posts a user-facing result together with a Refresh, which the init side effect turns into a
 * screen reload. Failure posts an Error view action carrying the throwable.
 */
package com.selmetec.youla.product.island.presentation.mvi.sideeffect

import selletor.reduktor.core.ext.post
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.product.island.dependencies.IslandProductDiscountInteractor
import com.selmetec.youla.product.island.presentation.mvi.IslandProductAction
import com.selmetec.youla.product.island.presentation.mvi.IslandProductInternalAction
import com.selmetec.youla.product.island.presentation.mvi.IslandProductState
import com.selmetec.youla.product.island.presentation.mvi.IslandProductViewAction
import selletor.reduktor.core.Environment
import selletor.reduktor.core.SideEffect
import selletor.reduktor.core.ext.set
import selletor.reduktor.rxjava2.ext.toTask
import javax.inject.Inject

/**
 * Добавление и удаление скидки
 * */
class IslandProductDiscountSideEffect @Inject constructor(
    private val discountInteractor: IslandProductDiscountInteractor,
    private val schedulersFactory: SchedulersFactory,
) : SideEffect<IslandProductAction,
    IslandProductState> {

    override fun Environment<IslandProductAction>.invoke(action: IslandProductAction, state: IslandProductState) {
        invokeWith(this, action, state)
    }

    private fun invokeWith(
        environment: Environment<IslandProductAction>,
        action: IslandProductAction,
        state: IslandProductState
    ) = when (action) {
        is IslandProductInternalAction.DeleteDiscount -> deleteDiscount(environment, state)
        is IslandProductInternalAction.AddDiscount -> addDiscount(environment, state)
        else -> Unit
    }

    private fun deleteDiscount(
        environment: Environment<IslandProductAction>,
        state: IslandProductState
    ) {
        // The product id is read from the state when the action is handled, not when the request
        // completes. The success value is shown as a Toast and posted in one list with Refresh.
        environment.tasks.set(
            "disable_discount",
            discountInteractor
                .disableDiscount(state.productId)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe(
                    {
                        // Posted when the task subscribes. This is paired with the
                        // FullScreenLoading(false) posted from doAfterTerminate.
                        environment.actions.post(
                            IslandProductInternalAction.FullScreenLoading(true)
                        )
                    }
                )
                .doAfterTerminate {
                    // doAfterTerminate runs after both success and error, so the loader is lowered
                    // whichever callback fires. A disposed task skips it.
                    environment.actions.post(
                        IslandProductInternalAction.FullScreenLoading(false)
                    )
                }
                .toTask(
                    onSuccess = {
                        environment.actions.post(
                            listOf(
                                IslandProductViewAction.Toast(it),
                                IslandProductInternalAction.Refresh()
                            )
                        )
                    },
                    onError = { environment.actions.post(IslandProductViewAction.Error(it)) }
                )
        )
    }

    private fun addDiscount(
        environment: Environment<IslandProductAction>,
        state: IslandProductState
    ) {
        // Differs from deletion only in its task key and in presenting the success value through
        // ShowDiscountDialog instead of a toast. Loader handling, Refresh and error reporting are
        // the same.
        environment.tasks.set(
            "enable_discount",
            discountInteractor
                .enableDiscount(state.productId)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe(
                    {
                        environment.actions.post(
                            IslandProductInternalAction.FullScreenLoading(true)
                        )
                    }
                )
                .doAfterTerminate {
                    environment.actions.post(
                        IslandProductInternalAction.FullScreenLoading(false)
                    )
                }
                .toTask(
                    onSuccess = {
                        environment.actions.post(
                            listOf(
                                IslandProductViewAction.ShowDiscountDialog(it),
                                IslandProductInternalAction.Refresh()
                            )
                        )
                    },
                    onError = { environment.actions.post(IslandProductViewAction.Error(it)) }
                )
        )
    }
}
