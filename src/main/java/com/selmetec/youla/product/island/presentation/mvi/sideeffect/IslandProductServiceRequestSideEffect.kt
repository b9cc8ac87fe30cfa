/*
 * Turns service-request actions on the product screen into background calls and follow-up actions.
 * A respond trigger calls the interactor's respond method, and the result becomes exactly one
 * posted action. A Success result posts an internal Respond action, which this side effect
 * receives again, so it fetches the product and opens the respond route. A tariff click loads an
 * intent and opens it. Each of the three remote calls is registered under its own key in tasks and
 * wraps itself in show and hide full-screen loading actions.
 */
package com.selmetec.youla.product.island.presentation.mvi.sideeffect

import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.product.island.dependencies.IslandProductInteractor
import com.selmetec.youla.product.island.domain.model.ProductActionButton
import com.selmetec.youla.product.island.domain.model.ProductBlock
import com.selmetec.youla.product.island.domain.model.ProductSection
import com.selmetec.youla.product.island.domain.model.ProductServiceRequestRespondResult
import com.selmetec.youla.product.island.presentation.mvi.IslandProductAction
import com.selmetec.youla.product.island.presentation.mvi.IslandProductInternalAction
import com.selmetec.youla.product.island.presentation.mvi.IslandProductRouteAction
import com.selmetec.youla.product.island.presentation.mvi.IslandProductState
import com.selmetec.youla.product.island.presentation.mvi.IslandProductUiAction
import com.selmetec.youla.product.island.presentation.mvi.IslandProductViewAction
import com.selmetec.youla.util.createPartialScreenUpdateAction
import com.selmetec.youla.util.handleError
import com.selmetec.youla.utils.CostFormatter
import selletor.reduktor.core.Environment
import selletor.reduktor.core.SideEffect
import selletor.reduktor.core.ext.set
import selletor.reduktor.rxjava2.ext.toTask
import javax.inject.Inject

/**
 * Holds no mutable state; everything it needs comes from the action, the current state and the
 * injected interactor, schedulers and formatter.
 */
class IslandProductServiceRequestSideEffect @Inject constructor(
    private val schedulersFactory: SchedulersFactory,
    private val islandProductInteractor: IslandProductInteractor,
    private val costFormatter: CostFormatter
) : SideEffect<IslandProductAction, IslandProductState> {

    /**
     * Entry point for every action; it only reacts to the cases listed below and returns Unit for
     * the rest.
     */
    override fun Environment<IslandProductAction>.invoke(
        action: IslandProductAction,
        state: IslandProductState
    ) {
        // Two different actions, the Check click and the ServiceRequest post action, lead to the
        // same respond call. A generic Button click does so only when its button action is
        // RespondToProposal.
        when (action) {
            is IslandProductUiAction.Click.Button -> onButtonClick(this, action, state)
            is IslandProductInternalAction.ServiceRequest.Respond -> fetchProductForServiceRequest(
                state
            )

            is IslandProductUiAction.Click.ServiceRequest.Check,
            is IslandProductInternalAction.PostAction.ServiceRequest -> respondServiceRequest(
                state
            )

            is IslandProductUiAction.Click.ServiceRequest.Tariff -> loadCreateTariff()
            is IslandProductUiAction.RespondToServiceRequest -> this postPartialUpdate state
            else -> Unit
        }
    }

    // Falls back to a refresh when the screen has no buyer buttons block.
    private infix fun Environment<IslandProductAction>.postPartialUpdate(state: IslandProductState) =
        actions.post(
            state.sections
                .flatMap(ProductSection::blocks)
                .filterIsInstance<ProductBlock.BuyerButtons>()
                .firstOrNull()
                ?.let { createPartialScreenUpdateAction(it) }
                ?: IslandProductInternalAction.Refresh()
        )

    /**
     * Handles Respond, posted after a successful respond call. Fetch errors go to handleError,
     * and the loading overlay hides because doAfterTerminate runs after both success and
     * error.
     */
    private infix fun Environment<IslandProductAction>.fetchProductForServiceRequest(
        state: IslandProductState
    ) = tasks.set(
        SERVICE_REQUEST_FETCH_PRODUCT_TASK,
        islandProductInteractor
            .getProduct(state.productId)
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .doOnSubscribe { showFullScreenLoading() }
            .doAfterTerminate { hideFullScreenLoading() }
            .toTask(
                { openRespondToServiceRequest(it) },
                { handleError(it) }
            )
    )

    /**
     * Posted from doOnSubscribe, so the overlay appears as soon as a task subscribes, before any
     * work on the work scheduler starts.
     */
    private fun Environment<IslandProductAction>.showFullScreenLoading() = actions.post(
        IslandProductInternalAction.FullScreenLoading(
            isShow = true
        )
    )

    /**
     * Paired with showFullScreenLoading in each of the three tasks, so every call that shows the
     * overlay also hides it when it ends.
     */
    private fun Environment<IslandProductAction>.hideFullScreenLoading() = actions.post(
        IslandProductInternalAction.FullScreenLoading(
            isShow = false
        )
    )

    /**
     * Builds the route from the fetched product. The price is formatted from discountedPrice, with
     * the product's priceText passed as zeroCostText.
     */
    private infix fun Environment<IslandProductAction>.openRespondToServiceRequest(product: ProductEntity) =
        actions.post(
            IslandProductRouteAction.OpenRespondToServiceRequest(
                productId = product.id,
                productName = product.productName,
                productPrice = costFormatter.priceFormatter.format(
                    cost = product.discountedPrice,
                    zeroCostText = product.priceText
                ),
                productImage = product.productFirstImgUrl
            )
        )

    /**
     * Not an extension, so it takes the environment explicitly. Buttons whose action is not
     * RespondToProposal produce Unit and start no task.
     */
    private fun onButtonClick(
        environment: Environment<IslandProductAction>,
        action: IslandProductUiAction.Click.Button,
        state: IslandProductState
    ) = if (action.action is ProductActionButton.Action.RespondToProposal) {
        // Runs the same respond task that the Check click and the post action start.
        environment.respondServiceRequest(state)
    } else Unit

    /**
     * Sends productId and prevSource from the current state. On success the result goes to
     * handleRespondResult, and a thrown error goes to handleError.
     */
    private infix fun Environment<IslandProductAction>.respondServiceRequest(state: IslandProductState) =
        tasks.set(
            SERVICE_REQUEST_RESPOND_TASK,
            islandProductInteractor
                .respondServiceRequest(
                    productId = state.productId, prevSource = state.prevSource
                )
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe { showFullScreenLoading() }
                .doAfterTerminate { hideFullScreenLoading() }
                .toTask(
                    { handleRespondResult(this, it) },
                    { handleError(it) }
                )
        )

    /**
     * Maps each result type to exactly one posted action. Because the when is used as an
     * expression, every result type needs a branch. NotEnoughLimit and PaymentRequired both become
     * ShowInfo with needBuyTariff = true and differ only in the title and message they carry.
     * Success carries no data here; the product is fetched again through the Respond action.
     */
    private fun handleRespondResult(
        environment: Environment<IslandProductAction>,
        result: ProductServiceRequestRespondResult
    ) = environment.actions.post(
        when (result) {
            is ProductServiceRequestRespondResult.Error -> IslandProductViewAction.Error(
                throwable = result.throwable
            )

            is ProductServiceRequestRespondResult.Success -> IslandProductInternalAction.ServiceRequest.Respond()
            is ProductServiceRequestRespondResult.NeedLogin -> IslandProductRouteAction.OpenIntent(
                intent = result.intent
            )

            is ProductServiceRequestRespondResult.NotEnoughLimit -> IslandProductViewAction.ServiceRequest.ShowInfo(
                title = result.title,
                message = result.message,
                needBuyTariff = true
            )

            is ProductServiceRequestRespondResult.PaymentRequired -> IslandProductViewAction.ServiceRequest.ShowInfo(
                title = result.title,
                message = result.message,
                needBuyTariff = true
            )
        }
    )

    /**
     * Takes no state. The interactor returns an intent, which is opened directly, so the tariff
     * screen itself is built by the interactor.
     */
    private fun Environment<IslandProductAction>.loadCreateTariff() =
        tasks.set(
            SERVICE_REQUEST_LOAD_TARIFF_TASK,
            islandProductInteractor
                .getCreateTariffWithServiceRequest()
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe { showFullScreenLoading() }
                .doAfterTerminate { hideFullScreenLoading() }
                .toTask(
                    {
                        // The value passed to this lambda is the loaded intent, which is forwarded
                        // unchanged as an OpenIntent route.
                        actions.post(
                            IslandProductRouteAction.OpenIntent(
                                intent = it
                            )
                        )
                    },
                    { handleError(it) }
                )
        )

    /**
     * Keys under which the three calls are registered in tasks. They are distinct, so each call is
     * tracked separately from the other two.
     */
    companion object {
        // Key for the respond call, shared by all three respond triggers.
        private const val SERVICE_REQUEST_RESPOND_TASK = "click_respond_button"
        // Key for the product fetch that follows a successful respond.
        private const val SERVICE_REQUEST_FETCH_PRODUCT_TASK = "respond_to_service_request"
        // Key for loading the tariff intent after a Tariff click.
        private const val SERVICE_REQUEST_LOAD_TARIFF_TASK = "service_request_load_tariff"
    }
}
