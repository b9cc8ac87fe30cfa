/*
 * Turns clicks on product action buttons into follow-up actions for the store. Only
 * IslandProductUiAction.Click.Button is handled. The button's own action picks which internal,
 * route, view or UI action is posted, and most branches post at once. The source screen from the
 * click is normalised: DEFAULT becomes PRODUCT for publish and edit, while delete sends
 * OPTIONS_SOURCE for OPTIONS and PRODUCT_SOURCE for anything else. Moderation support is the only
 * asynchronous branch. It loads the cached product with a full-screen loader shown, queues an
 * analytics event and then posts the moderation route, with errors sent to handleError.
 */
package com.selmetec.youla.product.island.presentation.mvi.sideeffect

import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.analitycs.api.contract.AnalyticsContract
import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.analitycs.api.utils.JsonBuilder
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.product.island.dependencies.IslandProductInteractor
import com.selmetec.youla.product.island.domain.model.ProductActionButton
import com.selmetec.youla.product.island.presentation.mvi.IslandProductAction
import com.selmetec.youla.product.island.presentation.mvi.IslandProductInternalAction
import com.selmetec.youla.product.island.presentation.mvi.IslandProductRouteAction
import com.selmetec.youla.product.island.presentation.mvi.IslandProductState
import com.selmetec.youla.product.island.presentation.mvi.IslandProductUiAction
import com.selmetec.youla.product.island.presentation.mvi.IslandProductViewAction
import com.selmetec.youla.util.handleError
import selletor.reduktor.core.Environment
import selletor.reduktor.core.SideEffect
import selletor.reduktor.core.ext.set
import selletor.reduktor.rxjava2.ext.toTask
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class IslandProductActionButtonsSideEffect @Inject constructor(
    private val productInteractor: IslandProductInteractor,
    private val schedulersFactory: SchedulersFactory,
    private val analyticsTracker: AnalyticsTracker
) : SideEffect<IslandProductAction, IslandProductState> {

    /**
     * Entry point from the store; it forwards to invokeWith so the logic can take the environment
     * as an ordinary parameter.
     */
    override fun Environment<IslandProductAction>.invoke(action: IslandProductAction, state: IslandProductState) {
        invokeWith(this, action, state)
    }

    private fun invokeWith(
        environment: Environment<IslandProductAction>,
        action: IslandProductAction,
        state: IslandProductState
    ) {
        when (action) {
            is IslandProductUiAction.Click.Button -> {
                // The button action is bound here so its branches see the exact subtype, such as
                // the seller id or the link. Button kinds not listed fall into else and are
                // ignored.
                when (val buttonAction = action.action) {
                    is ProductActionButton.Action.SubscribeToSeller -> postSubscribeToSeller(
                        environment,
                        buttonAction
                    )
                    is ProductActionButton.Action.WriteToSupport -> showSupportDialog(
                        environment,
                        state
                    )
                    is ProductActionButton.Action.WriteToModerationSupport -> writeToModerationSupport(
                        environment,
                        state,
                        buttonAction
                    )
                    is ProductActionButton.Action.ComplainToProduct -> postComplainClick(
                        environment
                    )
                    is ProductActionButton.Action.PublishProduct -> postPublish(
                        environment,
                        action.source
                    )
                    is ProductActionButton.Action.ArchiveProduct -> postArchive(environment)
                    is ProductActionButton.Action.ChangeProduct -> postEditProduct(
                        environment,
                        action.source
                    )
                    is ProductActionButton.Action.DeleteProduct -> postDeleteProduct(
                        environment,
                        action.source
                    )
                    is ProductActionButton.Action.AddProductDiscount -> postAddDiscount(environment)
                    is ProductActionButton.Action.RemoveProductDiscount -> postDeleteDiscount(
                        environment
                    )
                    is ProductActionButton.Action.OpenLink -> postOpenLink(
                        environment,
                        buttonAction.link
                    )
                    else -> Unit
                }
            }
        }
    }

    private fun postComplainClick(environment: Environment<IslandProductAction>) {
        // A complaint is re-posted as a UI Abuse click, so it follows the same path as a direct
        // abuse click.
        environment.actions.post(IslandProductUiAction.Click.Abuse())
    }

    private fun postArchive(environment: Environment<IslandProductAction>) {
        environment.actions.post(IslandProductInternalAction.Archive())
    }

    private fun postDeleteProduct(
        environment: Environment<IslandProductAction>,
        sourceScreen: SourceScreen
    ) {
        // Every source other than OPTIONS, DEFAULT and PRODUCT included, maps to PRODUCT_SOURCE.
        if (sourceScreen == SourceScreen.OPTIONS) {
            environment.actions.post(IslandProductInternalAction.DeleteProduct(Source.Screen.OPTIONS_SOURCE))
        } else {
            environment.actions.post(IslandProductInternalAction.DeleteProduct(Source.Screen.PRODUCT_SOURCE))
        }
    }

    private fun postEditProduct(
        environment: Environment<IslandProductAction>,
        sourceScreen: SourceScreen
    ) {
        // Only DEFAULT is replaced by PRODUCT; any other source, for example OPTIONS, passes
        // through unchanged as EditProduct(OPTIONS).
        if (sourceScreen == SourceScreen.DEFAULT) {
            environment.actions.post(IslandProductInternalAction.EditProduct(SourceScreen.PRODUCT))
        } else {
            environment.actions.post(IslandProductInternalAction.EditProduct(sourceScreen))
        }
    }

    private fun postOpenLink(environment: Environment<IslandProductAction>, link: String) {
        environment.actions.post(IslandProductRouteAction.OpenLink(link))
    }

    private fun postPublish(
        environment: Environment<IslandProductAction>,
        sourceScreen: SourceScreen
    ) {
        // Same rule as editing: DEFAULT is posted as PRODUCT, and any other source is posted as it
        // is.
        if (sourceScreen == SourceScreen.DEFAULT) {
            environment.actions.post(IslandProductInternalAction.Publish(SourceScreen.PRODUCT))
        } else {
            environment.actions.post(IslandProductInternalAction.Publish(sourceScreen))
        }
    }

    private fun postSubscribeToSeller(
        environment: Environment<IslandProductAction>,
        action: ProductActionButton.Action.SubscribeToSeller
    ) {
        environment.actions.post(IslandProductInternalAction.SubscribeToSeller(action.sellerId))
    }

    private fun postAddDiscount(environment: Environment<IslandProductAction>) {
        environment.actions.post(IslandProductInternalAction.AddDiscount())
    }

    private fun postDeleteDiscount(environment: Environment<IslandProductAction>) {
        environment.actions.post(IslandProductInternalAction.DeleteDiscount())
    }

    private fun writeToModerationSupport(
        environment: Environment<IslandProductAction>,
        state: IslandProductState,
        action: ProductActionButton.Action.WriteToModerationSupport
    ) {
        // With no analytics ids in the state the click does nothing: no loader, no analytics event
        // and no route.
        if (state.analyticsIdsBox == null) return

        environment.tasks["write_to_moderation"] = productInteractor
            .getCachedProduct(state.productId)
            .map { requireNotNull(it) }
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .doOnSubscribe { showLoadingOnSubscribe(environment, it) }
            .doAfterTerminate { hideFullScreenLoading(environment) }
            .toTask(
                {
                    // The analytics payload describes the loaded product's blocking status
                    // alongside its id.
                    val productJsonString = JsonBuilder()
                        .append("product_id", it.id)
                        .append("prod_blocked", it.isBlocked)
                        .append("block_mode", it.blockMode)
                        .append("block_type", it.blockType)
                        .build()

                    analyticsTracker.queueYTrackerEvent(
                        AnalyticsContract.EventType.PRODUCT_HELP_CLICK,
                        productJsonString
                    )

                    // The route takes the product id and promoted flag from the state captured at
                    // click time, not from the loaded product.
                    environment.actions.post(
                        IslandProductRouteAction.OpenModerationWrite(
                            productId = state.productId,
                            isPromoted = state.isPromoted,
                            supportUrl = action.supportUrl
                        )
                    )
                },
                { handleModerationError(environment, it) }
            )
    }

    /**
     * Posts the full-screen loader on as soon as the moderation load is subscribed.
     */
    private fun showLoadingOnSubscribe(
        environment: Environment<IslandProductAction>,
        disposable: Disposable
    ) {
        environment.actions.post(IslandProductInternalAction.FullScreenLoading(true))
    }

    /**
     * Runs after the moderation load ends, on success or error, and turns the full-screen loader
     * off.
     */
    private fun hideFullScreenLoading(environment: Environment<IslandProductAction>) {
        environment.actions.post(IslandProductInternalAction.FullScreenLoading(false))
    }

    /**
     * Errors from the moderation load are passed to the shared handleError extension on the
     * environment.
     */
    private fun handleModerationError(environment: Environment<IslandProductAction>, t: Throwable) {
        environment.handleError(t)
    }

    private fun showSupportDialog(
        environment: Environment<IslandProductAction>,
        state: IslandProductState
    ) {
        // The support dialog gets only the product id and the previous source taken from the
        // current state.
        environment.actions.post(
            IslandProductViewAction.Support.ShowSupportDialog(
                state.productId,
                state.prevSource
            )
        )
    }
}
