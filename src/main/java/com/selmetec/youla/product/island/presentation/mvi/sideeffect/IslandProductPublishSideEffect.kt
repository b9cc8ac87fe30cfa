/*
 * Runs the background work behind publishing, republishing, editing and promoting an island
 * product, and turns each result into further actions posted to the same action stream. invoke
 * picks a handler by action type. Each handler builds an Rx chain that runs on the work scheduler,
 * brackets itself with FullScreenLoading(true) and FullScreenLoading(false), and is registered in
 * tasks under a fixed string key. publish can post InternalAction.Republish or
 * InternalAction.EditProduct, which come back through invoke, so a single publish click may start
 * a second task.
 */
package com.selmetec.youla.product.island.presentation.mvi.sideeffect

import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.product.R
import com.selmetec.youla.product.island.dependencies.IslandProductPublishInteractor
import com.selmetec.youla.product.island.domain.model.RepublishEditResult
import com.selmetec.youla.product.island.domain.model.RepublishResult
import com.selmetec.youla.product.island.presentation.mvi.IslandProductAction
import com.selmetec.youla.product.island.presentation.mvi.IslandProductInternalAction
import com.selmetec.youla.product.island.presentation.mvi.IslandProductRouteAction
import com.selmetec.youla.product.island.presentation.mvi.IslandProductState
import com.selmetec.youla.product.island.presentation.mvi.IslandProductUiAction
import com.selmetec.youla.product.island.presentation.mvi.IslandProductViewAction
import com.selmetec.youla.providers.CanPromoteProductProvider
import com.selmetec.youla.util.handleError

import selletor.reduktor.core.Environment
import selletor.reduktor.core.SideEffect
import selletor.reduktor.core.ext.set
import selletor.reduktor.rxjava2.ext.toTask

import io.reactivex.Single

import javax.inject.Inject

import timber.log.Timber

/**
 * Holds no mutable fields of its own; product id, subcategory id and analytics ids are read from
 * the state passed with each action.
 */
class IslandProductPublishSideEffect @Inject constructor(
    private val islandProductPublishInteractor: IslandProductPublishInteractor,
    private val schedulersFactory: SchedulersFactory,
    private val resourceProvider: ResourceProvider,
    private val canPromoteProductProvider: CanPromoteProductProvider
) : SideEffect<IslandProductAction, IslandProductState> {

    /**
     * An extension on Environment, so the handlers can reach both tasks and actions; each handler
     * reads from the state snapshot given here, not from later state.
     */
    override fun Environment<IslandProductAction>.invoke(
        action: IslandProductAction,
        state: IslandProductState
    ) {
        // Used as a statement, so any action type not listed is ignored; the UI and internal
        // Republish actions both lead to the same republish handler.
        when (action) {
            is IslandProductUiAction.Republish -> republish(
                action.sourceScreen,
                action.newPrice,
                state
            )
            is IslandProductUiAction.HandleTariffCreate -> handleTariffCreate(state)
            is IslandProductInternalAction.Publish -> publish(action.source, state)
            is IslandProductInternalAction.EditProduct -> editProduct(
                action.source,
                state
            )
            is IslandProductInternalAction.Republish -> republish(
                action.sourceScreen,
                action.newPrice,
                state
            )
        }
    }

    private fun Environment<IslandProductAction>.editProduct(
        sourceScreen: SourceScreen,
        state: IslandProductState
    ) {
        // doAfterTerminate posts FullScreenLoading(false) only after the success or error callback
        // has already posted its action.
        tasks.set(
            "edit_product",
            islandProductPublishInteractor.editProduct(state.productId, state.subcategoryId, sourceScreen)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe { actions.post(IslandProductInternalAction.FullScreenLoading(true)) }
                .doAfterTerminate { actions.post(IslandProductInternalAction.FullScreenLoading(false)) }
                .toTask(
                    {
                        // On success, opens the add-product screen with the data, entity and
                        // source screen returned by the interactor.
                        actions.post(
                            IslandProductRouteAction.OpenAddProduct(
                                it.data,
                                it.productEntity,
                                it.sourceScreen
                            )
                        )
                    },
                    {
                        actions.post(IslandProductViewAction.Error(it))
                    }
                )
        )
    }

    private fun Environment<IslandProductAction>.publish(
        sourceScreen: SourceScreen,
        state: IslandProductState
    ) {
        // Unlike the other handlers, this one uses doOnTerminate, so loading is turned off before
        // the result is mapped; a follow-up Republish then turns it on again for its own task.
        tasks.set(
            "handle_republish",
            islandProductPublishInteractor.handleRepublishClick(state.productId, sourceScreen)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe { actions.post(IslandProductInternalAction.FullScreenLoading(true)) }
                .doOnTerminate { actions.post(IslandProductInternalAction.FullScreenLoading(false)) }
                .toTask(
                    {
                        // Maps the decision to the next step: Republish becomes an internal action
                        // handled by republish below, CreateDialog shows the price-reduction view
                        // with its price and config, and EditProduct goes to editProduct.
                        actions.post(
                            when (it) {
                                is RepublishResult.Republish -> IslandProductInternalAction.Republish(
                                    it.sourceScreen,
                                    it.newPrice
                                )
                                is RepublishResult.CreateDialog -> IslandProductViewAction.ShowPriceReduction(
                                    it.source,
                                    it.price,
                                    it.unarchivePriceDropConfig
                                )
                                is RepublishResult.EditProduct -> IslandProductInternalAction.EditProduct(
                                    it.source
                                )
                            }
                        )
                    },
                    {
                        actions.post(IslandProductViewAction.Error(it))
                    }
                )
        )
    }

    /**
     * First checks whether the product can be promoted; if it can, the interactor's showPromotion
     * result is used, and if not, the chain short-circuits to RepublishEditResult.Refresh without
     * a second call.
     */
    private fun Environment<IslandProductAction>.handleTariffCreate(state: IslandProductState) {
        tasks.set(
            "handle_tariff_create",
            canPromoteProductProvider.getCanPromoteProduct(state.productId)
                .subscribeOn(schedulersFactory.work)
                .doOnSubscribe { actions.post(IslandProductInternalAction.FullScreenLoading(true)) }
                .doAfterTerminate { actions.post(IslandProductInternalAction.FullScreenLoading(false)) }
                .flatMap { canPromote ->
                    if (canPromote)
                        // The arguments false and "full" are passed as fixed values together with
                        // the state's product id and analytics ids.
                        islandProductPublishInteractor.showPromotion(
                            state.productId,
                            false,
                            "full",
                            state.analyticsIdsBox
                        )
                    else Single.just(RepublishEditResult.Refresh())
                }
                .observeOn(schedulersFactory.main)
                .toTask(
                    {
                        // Only OpenVas and Refresh lead to an action; note that Refresh here posts
                        // InternalAction.Refresh, while republish posts UiAction.Refresh. Any
                        // other result is only logged through Timber as an IllegalStateException.
                        when (it) {
                            is RepublishEditResult.OpenVas -> actions.post(
                                IslandProductRouteAction.OpenVas(
                                    it.vasIntent
                                )
                            )
                            is RepublishEditResult.Refresh -> actions.post(
                                IslandProductInternalAction.Refresh(true)
                            )
                            else -> Timber.e(IllegalStateException("Unknown state after create tariff"))
                        }
                    },
                    {
                        // Failures go to handleError instead of being posted as a view Error
                        // action, so the screen receives no error action from this path.
                        handleError(it)
                    }
                )
        )
    }

    /**
     * sourceScreen and newPrice may be null and are passed to the interactor unchanged. They come
     * either from the UI action or from a RepublishResult.Republish produced by publish.
     */
    private fun Environment<IslandProductAction>.republish(
        sourceScreen: SourceScreen?,
        newPrice: Long?,
        state: IslandProductState
    ) {
        // The trailing lambda lets the interactor trigger the success toast itself; the text comes
        // from product_success_published. When and whether it fires is decided inside
        // republishProduct, not by this chain.
        tasks.set(
            "republish",
            islandProductPublishInteractor.republishProduct(
                state.productId,
                sourceScreen,
                newPrice,
                state.analyticsIdsBox
            ) { actions.post(IslandProductViewAction.Toast(resourceProvider.getString(R.string.product_success_published))) }
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe { actions.post(IslandProductInternalAction.FullScreenLoading(true)) }
                .doAfterTerminate { actions.post(IslandProductInternalAction.FullScreenLoading(false)) }
                .toTask(
                    {
                        // Each RepublishEditResult becomes a route or UI action: the tariff
                        // dialog, limits or VAS screen with the returned intent, or a refresh.
                        actions.post(
                            when (it) {
                                is RepublishEditResult.ShowTariffCreateDialog ->
                                    IslandProductRouteAction.OpenCreateTariff()
                                is RepublishEditResult.OpenLimits -> IslandProductRouteAction.OpenLimits(
                                    it.limitsIntent
                                )
                                is RepublishEditResult.OpenVas -> IslandProductRouteAction.OpenVas(
                                    it.vasIntent
                                )
                                is RepublishEditResult.Refresh -> IslandProductUiAction.Refresh(true)
                            }
                        )
                    },
                    {
                        // An error with a message is shown as a popup with that text; for example,
                        // a failure with message "x" posts ShowErrorPopup("x"). An error whose
                        // message is null falls back to the generic Error action.
                        it.message?.let { error ->
                            actions.post(IslandProductViewAction.ShowErrorPopup(error))
                        } ?: run {
                            actions.post(IslandProductViewAction.Error(it))
                        }
                    }
                )
        )
    }
}
