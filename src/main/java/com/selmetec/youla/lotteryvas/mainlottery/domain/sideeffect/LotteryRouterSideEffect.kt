/*
 * Picks the route actions out of the store's stream of action snapshots and republishes them on a
 * processor that outside code reads through routerActionsFlowable. Nothing flows back into the
 * store, so routing stays outside the reducer loop. A PublishProcessor keeps no history, so route
 * actions emitted before anyone subscribes are lost.
 */
package com.selmetec.youla.lotteryvas.mainlottery.domain.sideeffect

import com.selmetec.youla.lotteryvas.mainlottery.domain.models.LotteryState
import com.selmetec.youla.lotteryvas.mainlottery.presentation.lottery.LotteryAction
import com.selmetec.youla.lotteryvas.mainlottery.presentation.lottery.LotteryRouteAction
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor
import javax.inject.Inject
import selletor.reduktor.rxjava2.SideEffect
import selletor.reduktor.rxjava2.Snapshot

class LotteryRouterSideEffect @Inject constructor(
) : SideEffect<LotteryAction, LotteryState> {

    /**
     * Each instance has its own processor, so readers must use the same instance that was wired
     * into the store.
     */
    private val routerActionsProcessor = PublishProcessor.create<LotteryRouteAction>()

    /**
     * Typed as a plain Flowable, so callers can only read from it.
     */
    val routerActionsFlowable: Flowable<LotteryRouteAction>
        get() = routerActionsProcessor

    override fun invoke(
        snapshotsFlowable: Flowable<Snapshot<LotteryAction, LotteryState>>
    ): Flowable<LotteryAction> {
        // Route actions are forwarded to the processor and produce no new actions
        return snapshotsFlowable
            .map { snapshot -> snapshot.action }
            .ofType(LotteryRouteAction::class.java)
            .doOnNext(routerActionsProcessor::onNext)
            .flatMap { Flowable.empty<LotteryAction>() }
    }
}
