/*
 * Handles three product-screen actions: buying through a safe deal, opening the product's existing
 * order, and showing safe-deal info. Each handler reads the current state, builds an Rx request
 * and registers it with the environment as a named task. The request runs on the work scheduler
 * and is observed on the main scheduler. A full-screen loading flag is switched on when the
 * request is subscribed and off after it ends. Results become follow-up actions posted back to the
 * environment, and every failure goes through the same reporting path. The class holds no mutable
 * state of its own; everything per request comes from the passed state.
 */
package com.selmetec.youla.product.island.presentation.mvi.sideeffect

import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.analytics.BuyerAnalytics
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.data.model.order.OrderEntity
import com.selmetec.youla.data.model.product.AnalyticsIdsBox
import com.selmetec.youla.domain.model.SuspectAction
import com.selmetec.youla.domain.provider.OrderInteractorProvider
import com.selmetec.youla.product.island.dependencies.IslandProductInteractor
import com.selmetec.youla.product.island.dependencies.SafeDealInteractor
import com.selmetec.youla.product.island.domain.model.ProductBlock
import com.selmetec.youla.product.island.domain.model.SafeDealResult
import com.selmetec.youla.product.island.presentation.mvi.IslandProductAction
import com.selmetec.youla.product.island.presentation.mvi.IslandProductInternalAction
import com.selmetec.youla.product.island.presentation.mvi.IslandProductRouteAction
import com.selmetec.youla.product.island.presentation.mvi.IslandProductState
import com.selmetec.youla.product.island.presentation.mvi.IslandProductUiAction
import com.selmetec.youla.product.island.presentation.mvi.IslandProductViewAction
import com.selmetec.youla.product.presentation.footer.items.SafeDealInfoDialogData

import selletor.reduktor.core.Environment
import selletor.reduktor.core.SideEffect
import selletor.reduktor.core.ext.post
import selletor.reduktor.core.ext.set
import selletor.reduktor.rxjava2.ext.toTask

import io.reactivex.disposables.Disposable

import javax.inject.Inject

import org.json.JSONObject

import timber.log.Timber

/**
 * Stateless apart from its injected collaborators, so one instance can serve every action the
 * store feeds it.
 */
class IslandProductSafeDealSideEffect @Inject constructor(
    private val schedulersFactory: SchedulersFactory,
    private val safeDealInteractor: SafeDealInteractor,
    private val buyerAnalytics: BuyerAnalytics,
    private val orderInteractorProvider: OrderInteractorProvider,
    private val productInteractor: IslandProductInteractor
) : SideEffect<IslandProductAction, IslandProductState> {

    /**
     * Moves the extension receiver into an explicit parameter so the private helpers can take the
     * environment as an ordinary argument.
     */
    override fun Environment<IslandProductAction>.invoke(action: IslandProductAction, state: IslandProductState) {
        invokeWith(this, action, state)
    }

    private fun invokeWith(
        environment: Environment<IslandProductAction>,
        action: IslandProductAction,
        state: IslandProductState
    ) {
        // The UI click and the internal post action both start the same buy flow. Any action not
        // listed here is ignored, so this effect never posts anything for it.
        when (action) {
            is IslandProductUiAction.Click.SafeDeal,
            is IslandProductInternalAction.PostAction.SafeDeal ->
                handleBuyClick(environment, state)
            is IslandProductUiAction.Click.Order ->
                handleOrderClick(environment, state)
            is IslandProductUiAction.Click.SafeDealInfo ->
                handleSafeDealInfoClick(environment, state)
            else -> { /* no-op */ }
        }
    }

    private fun handleBuyClick(
        environment: Environment<IslandProductAction>,
        state: IslandProductState
    ) {
        // The analytics event fires before the price check below, so a press is recorded even when
        // no request follows.
        buyerAnalytics.pressBuyButtonMT(state.categoryId, state.subcategoryId)

        val productId = state.productId
        val analyticsIdsBox = state.analyticsIdsBox
        // With no analytics box the request still goes out, but with an empty JSON object instead
        // of the compat IDs.
        val analyticsIds = analyticsIdsBox?.getCompatAnalyticsIds(AnalyticsIdsBox.Config.DEFAULT) ?: JSONObject()
        val prevSource = state.prevSource
        // Without a card price the flow stops here: no task is set, no loading is shown and no
        // result action is posted.
        val price = state.footerPrice?.cardPrice?.price ?: return

        // doOnSubscribe posts the loading-on action, and doAfterTerminate posts loading-off only
        // after the success or error callback has run. Any result actions are therefore posted
        // before the loading flag is cleared.
        environment.tasks.set(
            "safe_buy",
            safeDealInteractor
                .buyProduct(productId, analyticsIds, price)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe { showBuyLoading(environment, it) }
                .doAfterTerminate { hideBuyLoading(environment) }
                .toTask(
                    { dispatchSafeBuyResult(environment, prevSource, productId, analyticsIdsBox, it) },
                    { handleBuyError(environment, it) }
                )
        )
    }

    /**
     * Posts the full-screen loading-on action for the buy request.
     */
    private fun showBuyLoading(environment: Environment<IslandProductAction>, it: Disposable) {
        environment.actions.post(
            IslandProductInternalAction.FullScreenLoading(true)
        )
    }

    private fun hideBuyLoading(environment: Environment<IslandProductAction>) {
        environment.actions.post(
            IslandProductInternalAction.FullScreenLoading(false)
        )
    }

    /**
     * The when is used as an expression, so it must cover every SafeDealResult subtype; a new
     * subtype will not compile until it gets a branch here. Each branch yields a list, and the
     * whole list is posted in a single call.
     */
    private fun dispatchSafeBuyResult(
        environment: Environment<IslandProductAction>,
        prevSource: Source,
        productId: String,
        analyticsIdsBox: AnalyticsIdsBox?,
        result: SafeDealResult
    ) {
        val actions = when (result) {
            is SafeDealResult.NeedLogin -> buildLoginActions(prevSource, productId, result.type, analyticsIdsBox)
            is SafeDealResult.ForbidContact -> buildForbidContactActions(result)
            is SafeDealResult.PaymentStep -> buildPaymentStepActions(result)
            is SafeDealResult.PayApprove -> buildPayApproveActions(result)
        }

        environment.actions.post(actions)
    }

    /**
     * The previous source and analytics box are the values captured when the buy was pressed, not
     * re-read from the state. The result's type is passed on to the login route unchanged. The
     * login screen is tagged as SAFE_DEAL, and the fifth argument is always null.
     */
    private fun buildLoginActions(
        prevSource: Source,
        productId: String,
        type: String,
        analyticsIdsBox: AnalyticsIdsBox?
    ): List<IslandProductAction> {
        return listOf(
            IslandProductRouteAction.Login(
                prevSource,
                productId,
                type,
                SourceScreen.SAFE_DEAL,
                null,
                analyticsIdsBox
            )
        )
    }

    /**
     * Asks the UI to show the forbid-contact view under the SAFE_DEAL suspect action, together
     * with the verification type the result requires.
     */
    private fun buildForbidContactActions(
        result: SafeDealResult.ForbidContact
    ): List<IslandProductAction> {
        return listOf(
            IslandProductViewAction.ShowForbidContact(
                SuspectAction.SAFE_DEAL,
                result.requiredVerifyType
            )
        )
    }

    /**
     * Routes to the payment step with the data exactly as the buy result returned it.
     */
    private fun buildPaymentStepActions(
        result: SafeDealResult.PaymentStep
    ): List<IslandProductAction> {
        return listOf(
            IslandProductRouteAction.OpenPaymentStep(result.paymentStepData)
        )
    }

    /**
     * Refresh comes first in the list, so the product reload is posted before the approval dialog
     * with the result's title and message.
     */
    private fun buildPayApproveActions(
        result: SafeDealResult.PayApprove
    ): List<IslandProductAction> {
        return listOf(
            IslandProductUiAction.Refresh(),
            IslandProductViewAction.ShowPayApproveDialog(
                result.title,
                result.message
            )
        )
    }

    /**
     * Buy failures produce no action of their own beyond the shared error report.
     */
    private fun handleBuyError(
        environment: Environment<IslandProductAction>,
        throwable: Throwable
    ) {
        reportError(environment, throwable)
    }

    private fun handleOrderClick(
        environment: Environment<IslandProductAction>,
        state: IslandProductState
    ) {
        // Walks the sections in order and takes the first Order block found. For sections [A:
        // Text, Order#1] and [B: Order#2], Order#1 is used. If no section has an Order block, the
        // method returns and no request is made.
        val order = state.sections.asSequence()
            .flatMap { it.blocks.asSequence() }
            .firstNotNullOfOrNull { it as? ProductBlock.Order }
            ?: return

        // The seller flag is true only for an order of type SELLER. The search ID is null when the
        // state has no analytics box.
        environment.tasks.set(
            "get_order",
            orderInteractorProvider
                .getFullOrder(
                    order.orderId,
                    order.type == ProductBlock.Order.Type.SELLER,
                    state.analyticsIdsBox?.searchId
                )
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe { showOrderLoading(environment, it) }
                .doAfterTerminate { hideOrderLoading(environment) }
                .toTask(
                    { opneOrder(environment, it) },
                    { handleOrderError(environment, it) }
                )
        )
    }

    private fun showOrderLoading(environment: Environment<IslandProductAction>, it: Disposable) {
        environment.actions.post(
            IslandProductInternalAction.FullScreenLoading(true)
        )
    }

    private fun hideOrderLoading(environment: Environment<IslandProductAction>) {
        environment.actions.post(
            IslandProductInternalAction.FullScreenLoading(false)
        )
    }

    /**
     * The order screen always receives a PRODUCT source, whatever screen led to this product.
     */
    private fun opneOrder(
        environment: Environment<IslandProductAction>,
        entity: OrderEntity
    ) {
        environment.actions.post(
            IslandProductRouteAction.OpenOrder(entity, Source(Source.Screen.PRODUCT))
        )
    }

    /**
     * Order-loading failures go through the same report as the other flows.
     */
    private fun handleOrderError(
        environment: Environment<IslandProductAction>,
        throwable: Throwable
    ) {
        reportError(environment, throwable)
    }

    /**
     * Unlike the buy flow, this request needs only the product ID, so it has no early exit.
     */
    private fun handleSafeDealInfoClick(
        environment: Environment<IslandProductAction>,
        state: IslandProductState
    ) {
        // It uses the same loading, success and error pattern as the other two requests, under its
        // own task key.
        environment.tasks.set(
            "get_safe_deal_info",
            productInteractor
                .getSafeDealInfoDialogData(state.productId)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe { showSafeDealInfoLoading(environment, it) }
                .doAfterTerminate { hideSafeDealInfoLoading(environment) }
                .toTask(
                    { showSafeDealInfoDialog(environment, it) },
                    { handleSafeDealInfoError(environment, it) }
                )
        )
    }

    private fun showSafeDealInfoLoading(
        environment: Environment<IslandProductAction>,
        it: Disposable
    ) {
        environment.actions.post(
            IslandProductInternalAction.FullScreenLoading(true)
        )
    }

    private fun showSafeDealInfoDialog(
        environment: Environment<IslandProductAction>,
        data: SafeDealInfoDialogData
    ) {
        environment.actions.post(
            IslandProductViewAction.ShowSafeDealInfo(data)
        )
    }

    private fun hideSafeDealInfoLoading(environment: Environment<IslandProductAction>) {
        environment.actions.post(
            IslandProductInternalAction.FullScreenLoading(false)
        )
    }

    private fun handleSafeDealInfoError(
        environment: Environment<IslandProductAction>,
        throwable: Throwable
    ) {
        reportError(environment, throwable)
    }

    /**
     * Every failure in this class is logged through Timber and then posted as an Error view
     * action, so the UI is told about it.
     */
    private fun reportError(
        environment: Environment<IslandProductAction>,
        throwable: Throwable
    ) {
        Timber.e(throwable)

        environment.actions.post(
            IslandProductViewAction.Error(throwable)
        )
    }
}
