/*
 * Reacts to each store snapshot by looking at its action and returning follow-up actions, which
 * here are always route actions. For some actions it also calls analytics and the mark-as-shown
 * interactor. A handler is picked by the UI action type and reads prevSource, status or policyUrl
 * from the snapshot's state. The ChooseProductResult handler reads only the action itself. Any
 * unmatched action yields an empty Flowable, so it leads to nothing further.
 */
package com.selmetec.youla.lotteryvas.landing.domain.sideeffect

import com.selmetec.youla.lotteryvas.analytics.LotteryVasAnalytics
import com.selmetec.youla.lotteryvas.landing.presentation.LotteryLandingAction
import com.selmetec.youla.lotteryvas.landing.presentation.LotteryLandingRouteAction
import com.selmetec.youla.lotteryvas.landing.presentation.LotteryLandingUiAction
import com.selmetec.youla.lotteryvas.landing.presentation.LotteryLandingViewState
import com.selmetec.youla.lotteryvas.mainlottery.domain.LotteryVasMarkAsShownInteractor
import com.selmetec.youla.lotteryvas.mainlottery.domain.models.LotteryStatus
import com.selmetec.youla.utils.ResourceProvider

import io.reactivex.Flowable

import javax.inject.Inject

import selletor.reduktor.rxjava2.SideEffect
import selletor.reduktor.rxjava2.Snapshot

class LotteryLandingLogicSideEffect @Inject constructor(
        private val markAsShownInteractor: LotteryVasMarkAsShownInteractor,
        private val analytics: LotteryVasAnalytics,
        private val resourceProvider: ResourceProvider
) : SideEffect<LotteryLandingAction, LotteryLandingViewState> {

    override fun invoke(
            snapshotsFlowable: Flowable<Snapshot<LotteryLandingAction, LotteryLandingViewState>>
    ): Flowable<LotteryLandingAction> {
        // flatMap merges the Flowables built for each snapshot. Every handler returns at most one
        // action, so each snapshot produces zero or one output action.
        return snapshotsFlowable
                .flatMap { snapshot ->
                    val action = snapshot.action
                    val state = snapshot.state
                    when (action) {
                        is LotteryLandingUiAction.Init -> handleInit(state)
                        is LotteryLandingUiAction.ButtonClick -> handleButtonClick(state)
                        is LotteryLandingUiAction.LinkTextClick -> handleLinkTextClick(state)
                        is LotteryLandingUiAction.ChooseProductResult -> handleChooseProductResult(action)
                        else -> Flowable.empty<LotteryLandingAction>()
                    }
                }
    }

    /**
     * Both calls run synchronously while the snapshot is being mapped, and nothing is emitted. A
     * second Init action repeats the mark-as-shown call and the analytics event.
     */
    private fun handleInit(state: LotteryLandingViewState): Flowable<LotteryLandingAction> {
        markAsShownInteractor.markAsShownNow(state.prevSource)
        analytics.lotteryPopupNoPrizeShow(state.prevSource)
        return Flowable.empty()
    }

    private fun handleButtonClick(state: LotteryLandingViewState): Flowable<LotteryLandingAction> {
        // The analytics flag is true only for NEED_BUY_VAS. For example, both ACTIVE and
        // NEED_CREATE_PRODUCT log false. The event is sent before the status branch, even when
        // that branch emits nothing.
        analytics.lotteryPopupNoPrizeButtonClick(state.prevSource, state.status == LotteryStatus.NEED_BUY_VAS)
        // The route depends on the status held in the state. NEED_CREATE_PRODUCT opens product
        // creation and NEED_BUY_VAS asks for a product choice. ACTIVE or WAITING_PAYMENT open the
        // main lottery with the previous source and status passed along. Any other status emits
        // nothing.
        return when(state.status) {
            LotteryStatus.NEED_CREATE_PRODUCT -> Flowable.just<LotteryLandingAction>(LotteryLandingRouteAction.OpenNewProductScreen())
            LotteryStatus.NEED_BUY_VAS -> Flowable.just<LotteryLandingAction>(LotteryLandingRouteAction.ChooseProductForLottery())
            LotteryStatus.ACTIVE,
            LotteryStatus.WAITING_PAYMENT -> Flowable.just<LotteryLandingAction>(
                                LotteryLandingRouteAction
                                        .OpenMainLotteryInternalRoute(state.prevSource, state.status)
                        )
            else -> Flowable.empty()
        }
    }

    /**
     * Passes along the policy URL stored in the state. No analytics event is sent for this click.
     */
    private fun handleLinkTextClick(state: LotteryLandingViewState): Flowable<LotteryLandingAction> {
        return Flowable.just<LotteryLandingAction>(
                LotteryLandingRouteAction
                        .OpenLotteryPolicy(state.policyUrl)
        )
    }

    /**
     * A result whose productId is null emits nothing. Otherwise that id is handed to the
     * promotions screen route.
     */
    private fun handleChooseProductResult(action: LotteryLandingUiAction.ChooseProductResult): Flowable<LotteryLandingAction> {
        return action.chooseProductResultData.productId?.let {
            Flowable.just<LotteryLandingAction>(
                    LotteryLandingRouteAction
                            .OpenPromotionsScreen(it)
            )
        } ?: Flowable.empty()
    }
}
