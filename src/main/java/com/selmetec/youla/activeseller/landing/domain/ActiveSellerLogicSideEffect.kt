/*
 * Runs the side work of the active seller landing screen by turning UI actions into repository
 * loads, storage writes, analytics events, and posted side or router actions. Init saves session
 * data and then takes the same load path as Reload. A load posts Loading when it subscribes, then
 * Loaded or Error, and the reducer folds these into the state that later calls receive. Button
 * clicks branch on the button type of the loaded data, so they do nothing until a load has
 * succeeded.
 */
package com.selmetec.youla.activeseller.landing.domain

import com.selmetec.youla.activeseller.R
import com.selmetec.youla.activeseller.landing.data.ActiveSellerRepository
import com.selmetec.youla.activeseller.landing.data.ActiveSellerStorage
import com.selmetec.youla.activeseller.landing.domain.model.ActiveSellerState
import com.selmetec.youla.activeseller.landing.domain.model.LandingActionButtonType
import com.selmetec.youla.activeseller.landing.domain.provider.ActiveSellerAnalytics
import com.selmetec.youla.activeseller.landing.presentation.ActiveSellerLandingAction
import com.selmetec.youla.activeseller.landing.presentation.ActiveSellerLandingRouterAction
import com.selmetec.youla.activeseller.landing.presentation.ActiveSellerLandingSideAction
import com.selmetec.youla.activeseller.landing.presentation.ActiveSellerLandingUiAction
import com.selmetec.youla.analitycs.Source
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.utils.support.SupportLinkProvider
import selletor.reduktor.core.Environment
import selletor.reduktor.core.SideEffect
import selletor.reduktor.core.ext.post
import selletor.reduktor.core.ext.set
import selletor.reduktor.rxjava2.ext.toTask
import javax.inject.Inject
import timber.log.Timber

@Suppress("WeakerAccess")
class ActiveSellerLogicSideEffect @Inject constructor(
    private val repository: ActiveSellerRepository,
    private val schedulers: SchedulersFactory,
    private val supportLinks: SupportLinkProvider,
    private val resources: ResourceProvider,
    private val analytics: ActiveSellerAnalytics,
    private val storage: ActiveSellerStorage
) : SideEffect<ActiveSellerLandingAction, ActiveSellerState> {

    /**
     * Only UI actions are handled here; side, router and other actions go to Unit, so the actions
     * this class posts don't cause more work here.
     */
    override fun Environment<ActiveSellerLandingAction>.invoke(
        action: ActiveSellerLandingAction,
        state: ActiveSellerState
    ) {
        when (action) {
            is ActiveSellerLandingUiAction.Init -> handleInit(this, state)
            is ActiveSellerLandingUiAction.Reload -> loadScreen(this, state)
            is ActiveSellerLandingUiAction.Click.Rule -> openRules(this)
            is ActiveSellerLandingUiAction.Click.ActionButton -> handleActionButton(this, state)
            is ActiveSellerLandingUiAction.Close -> finish(this)
            else -> Unit
        }
    }

    private fun handleActionButton(environment: Environment<ActiveSellerLandingAction>, state: ActiveSellerState) {
        // The type is null when no screen has loaded yet or the screen has no button, and that
        // case falls to the else branch.
        when (state.data?.button?.type) {
            LandingActionButtonType.NEW_PRODUCT_IN_PROMO_CATEGORIES -> environment.actions.post(ActiveSellerLandingRouterAction.CreateProduct())
            // This branch is reached only when data is non-null, because its button type matched.
            LandingActionButtonType.FREE_PROMOTION_PRODUCTS -> environment.actions.post(
                ActiveSellerLandingRouterAction.ChooseProduct(
                    resources.getString(R.string.active_seller_choose_product_subtitle),
                    state.data!!.categories,
                    state.data!!.subCategories,
                    state.data!!.vasTypes
                )
            )
            LandingActionButtonType.CLOSE_WINDOW -> finish(environment)
            else -> Unit
        }

        // This is logged on every click, including a null or unhandled button type, so the event
        // fires even when nothing is posted.
        analytics.clickActiveSellerBottomSheetButton(
            state.data?.screenStatus,
            state.initData.autoShow
        )
    }

    private fun handleInit(
        environment: Environment<ActiveSellerLandingAction>,
        state: ActiveSellerState
    ) {
        state.run {
            // A zero or negative time leaves any stored activation time unchanged.
            if (initData.activateStatusTime > 0L)
                storage.activeStatusActivationTime = initData.activateStatusTime

            // This is set on each Init before loading, whether or not the load later succeeds.
            storage.shownDuringSession = true
        }

        loadScreen(environment, state)
    }

    private fun loadScreen(
        environment: Environment<ActiveSellerLandingAction>,
        state: ActiveSellerState
    ) {
        // A load is skipped while one is running; the reducer sets isLoading from the Loading
        // action that doOnSubscribe posts below.
        if (state.isLoading) return

        // The flag asks the repository for the main-screen variant when the source screen is MAIN.
        // An empty result from get() is turned into an exception, so it reaches onError the same
        // way a failed request does.
        environment.tasks.set(
            key = "load_active_seller_screen",
            task = repository.getActiveSellerScreen(state.initData.source.screen == Source.Screen.MAIN)
                .map { it.get() ?: throw Exception() }
                .subscribeOn(schedulers.work)
                .doOnSubscribe { environment.actions.post(ActiveSellerLandingSideAction.Loading()) }
                .toTask(
                    onSuccess = { screen ->
                        environment.actions.post(ActiveSellerLandingSideAction.Loaded(screen))

                        analytics.showActiveSellerBottomSheet(
                            state.initData.source,
                            screen.screenStatus,
                            state.initData.autoShow
                        )
                    },
                    onError = {
                        Timber.e(it)
                        environment.actions.post(ActiveSellerLandingSideAction.Error(it))
                    }
                )
        )
    }

    private fun finish(environment: Environment<ActiveSellerLandingAction>) {
        environment.actions.post(ActiveSellerLandingRouterAction.Finish())
    }

    /**
     * The rules link comes from the support link provider and opens in a web view through the
     * router.
     */
    private fun openRules(environment: Environment<ActiveSellerLandingAction>) {
        environment.actions.post(
            ActiveSellerLandingRouterAction.OpenWebView(supportLinks.youlaActiveSellerRules.link)
        )
    }
}
