/*
 * Turns product-screen actions into effects outside the state: navigation, analytics, clipboard,
 * browser and a background product load. The invoke dispatcher matches each action and calls one
 * private handler. Handlers read the current IslandProductState and respond by posting new actions
 * to the environment, mostly route actions, so none of them change state directly. Only the
 * statistics handler runs asynchronous work, registered as an environment task and bracketed by
 * full-screen loading actions.
 */
package com.selmetec.youla.product.island.presentation.mvi.sideeffect

import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.analitycs.api.model.Sources
import com.selmetec.youla.analytics.AbuseAnalytics
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.core.R
import com.selmetec.youla.domain.interactor.CopyInteractor
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.location.common.data.model.ExtendedLocation
import com.selmetec.youla.presentation.utils.BrowserHelper
import com.selmetec.youla.product.island.action.OpenOwnerAction
import com.selmetec.youla.product.island.action.WatchLocationAction
import com.selmetec.youla.product.island.action.WatchLocationData
import com.selmetec.youla.product.island.dependencies.IslandProductInteractor
import com.selmetec.youla.product.island.domain.model.ProductBlock
import com.selmetec.youla.product.island.domain.model.ProductWidget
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
import javax.inject.Inject

class IslandProductSideEffect @Inject constructor(
    private val currentUserInfoProvider: CurrentUserInfoProvider,
    private val abuseAnalytics: AbuseAnalytics,
    private val copyInteractor: CopyInteractor,
    private val resourceProvider: ResourceProvider,
    private val browserHelper: BrowserHelper,
    private val islandProductInteractor: IslandProductInteractor,
    private val schedulersFactory: SchedulersFactory
) : SideEffect<IslandProductAction, IslandProductState> {

    private fun claimProduct(
        environment: Environment<IslandProductAction>,
        state: IslandProductState
    ) {
        // Builds the claim-link source and pairs it with the screen's previous source for
        // analytics.
        val source = Source(
            Source.Screen.PRODUCT,
            Source.Control.CLAIM_LINK,
            state.productId
        )
        val sources = Sources(source, state.prevSource)

        // The click is reported before the auth check, so it is logged for signed-in and anonymous
        // users alike.
        abuseAnalytics.productClaimClickClaimLink(sources, state.productId)

        // Signed-in users go straight to the abuse screen with the claim source; others are routed
        // to login tagged with the PRODUCT_CLAIM screen and the previous source.
        if (currentUserInfoProvider.isAuthorised()) {
            environment.actions.post(IslandProductRouteAction.OpenAbuseProduct(source, state.productId))
        } else {
            environment.actions.post(IslandProductRouteAction.Login(
                state.prevSource,
                state.productId,
                "",
                SourceScreen.PRODUCT_CLAIM,
                null,
                null
            ))
        }
    }

    private fun goBack(environment: Environment<IslandProductAction>) {
        environment.actions.post(IslandProductRouteAction.Back())
    }

    private fun openLocation(
        environment: Environment<IslandProductAction>,
        state: IslandProductState
    ) {
        // Takes the first Geo block across all sections in section order; if no section has one,
        // the method returns without posting anything.
        val geoBlock = state.sections.flatMap { it.blocks }.find { it is ProductBlock.Geo }
                as? ProductBlock.Geo ?: return
        // Address, coordinates and the exact-address flag are copied from the block into the
        // location handed to the watch action.
        environment.actions.post(
            IslandProductRouteAction.OpenAction(
                WatchLocationAction(
                    WatchLocationData(
                        ExtendedLocation(
                            description = geoBlock.address,
                            lng = geoBlock.coordinates.longitude,
                            lat = geoBlock.coordinates.latitude,
                            isShowExactAddress = geoBlock.showExactAddress
                        )
                    )
                )
            )
        )
    }

    private fun copyDescription(state: IslandProductState) {
        // Uses the same first-match lookup as openLocation, here for the Description block;
        // without one, nothing is copied.
        val descriptionBlock = state.sections.flatMap { it.blocks }.find { it is ProductBlock.Description }
                as? ProductBlock.Description ?: return

        // A null text skips the copy; otherwise the text goes to the clipboard interactor together
        // with the localized confirmation message.
        descriptionBlock.text?.apply {
            copyInteractor.copy(
                null,
                this,
                resourceProvider.getString(R.string.text_copied)
            )
        }
    }

    private fun openUrl(url: String) {
        browserHelper.loadUrl(url)
    }

    private fun loadStatistics(environment: Environment<IslandProductAction>, state: IslandProductState) {
        // Loads the cached product on the work scheduler and opens statistics with it on the main
        // scheduler; the task is stored under the load_product key in the environment.
        environment.tasks["load_product"] =
            islandProductInteractor.getCachedProduct(state.productId)
                .map { requireNotNull(it) }
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe {
                    // Loading is switched on as soon as the load is subscribed to, before any
                    // result arrives.
                    environment.actions.post(IslandProductInternalAction.FullScreenLoading(true))
                }
                .doAfterTerminate {
                    // Runs after both success and error, so the full-screen loader is switched off
                    // whichever way the load ends.
                    environment.actions.post(IslandProductInternalAction.FullScreenLoading(false))
                }
                .toTask(
                    {
                        environment.actions.post(IslandProductRouteAction.OpenStatistics(it))
                    },
                    {
                        // Errors from the load go to the environment's error handler. This
                        // includes the IllegalArgumentException that requireNotNull throws when
                        // the cached product is null.
                        environment.handleError(it)
                    }
                )
    }

    private fun openUpdateApp(environment: Environment<IslandProductAction>) {
        environment.actions.post(IslandProductRouteAction.OpenUpdateApp())
    }

    private fun openOwner(environment: Environment<IslandProductAction>, userId: String) {
        environment.actions.post(IslandProductRouteAction.OpenAction(OpenOwnerAction(userId)))
    }

    private fun showBottomSheet(environment: Environment<IslandProductAction>, state: IslandProductState) {
        // If navbar, menu or items is null, nothing is posted; a present list is posted as is,
        // even when empty.
        state.navbar
            ?.menu
            ?.items
            ?.let { items -> environment.actions.post(IslandProductViewAction.ShowBottomSheet(items)) }
    }

    override fun Environment<IslandProductAction>.invoke(
        action: IslandProductAction,
        state: IslandProductState
    ) {
        // Each action runs at most one handler. There is no else branch, so actions not listed
        // here are ignored by this side effect.
        when (action) {
            is IslandProductInternalAction.ProductDeleted -> {
                // A deleted product leaves the screen through the same Back route that goBack
                // posts.
                actions.post(IslandProductRouteAction.Back())
            }
            is IslandProductUiAction.Click.Address -> openLocation(this, state)
            is IslandProductUiAction.Click.Profile -> openOwner(this, action.userId)
            is IslandProductUiAction.Click.Back -> goBack(this)
            is IslandProductUiAction.Click.Abuse,
            is IslandProductInternalAction.PostAction.Abuse -> {
                // The abuse click and the Abuse post-action share this path, so both report the
                // analytics event and go through the auth check.
                claimProduct(this, state)
            }
            is IslandProductUiAction.Click.Description -> {
                copyDescription(state)
            }
            is IslandProductUiAction.Click.BottomSheet -> {
                showBottomSheet(this, state)
            }
            is IslandProductUiAction.Click.ModerationHelp -> openUrl(action.url)
            is IslandProductUiAction.Click.Statistics -> loadStatistics(this, state)
            is IslandProductUiAction.Click.UpdateApp -> openUpdateApp(this)
        }
    }
}
