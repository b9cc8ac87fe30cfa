/*
 * Bridges route actions from the store's snapshot stream to an outside observer. Each
 * LotteryLandingRouteAction found in a snapshot is pushed into a PublishProcessor, which is
 * exposed as routerActionsFlowable. No action is ever returned to the store.
 */
package com.selmetec.youla.lotteryvas.landing.domain.sideeffect

import com.selmetec.youla.lotteryvas.landing.presentation.LotteryLandingAction
import com.selmetec.youla.lotteryvas.landing.presentation.LotteryLandingRouteAction
import com.selmetec.youla.lotteryvas.landing.presentation.LotteryLandingViewState

import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

import javax.inject.Inject

import selletor.reduktor.rxjava2.SideEffect
import selletor.reduktor.rxjava2.Snapshot

class LotteryLandingRouterSideEffect @Inject constructor() : SideEffect<LotteryLandingAction, LotteryLandingViewState> {

    /**
     * A PublishProcessor keeps no history, so route actions that arrive before anyone subscribes
     * to routerActionsFlowable are lost.
     */
    private val routerActionsProcessor = PublishProcessor.create<LotteryLandingRouteAction>()

    val routerActionsFlowable: Flowable<LotteryLandingRouteAction>
        get() = routerActionsProcessor

    override fun invoke(
            snapshotsFlowable: Flowable<Snapshot<LotteryLandingAction, LotteryLandingViewState>>
    ): Flowable<LotteryLandingAction> {
        // Every inner Flowable is empty, so this side effect feeds no action back to the store.
        // The doOnNext above still forwards each route action as it passes.
        return snapshotsFlowable
                .map { it.action }
                .ofType(LotteryLandingRouteAction::class.java)
                .doOnNext(routerActionsProcessor::onNext)
                .flatMap { Flowable.empty<LotteryLandingAction>() }
    }

}
