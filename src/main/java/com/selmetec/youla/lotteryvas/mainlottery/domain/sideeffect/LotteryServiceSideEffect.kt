/*
 * Picks the service actions out of the store's snapshot stream and republishes them on a processor
 * that outside code observes through serviceActionsFlowable. The returned stream emits no actions,
 * so these actions never re-enter the reducer. Because a PublishProcessor replays nothing, service
 * actions emitted while no subscriber is attached are lost.
 */
package com.selmetec.youla.lotteryvas.mainlottery.domain.sideeffect

import com.selmetec.youla.lotteryvas.mainlottery.domain.models.LotteryState
import com.selmetec.youla.lotteryvas.mainlottery.presentation.lottery.LotteryAction
import com.selmetec.youla.lotteryvas.mainlottery.presentation.lottery.LotteryServiceAction
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor
import javax.inject.Inject
import selletor.reduktor.rxjava2.SideEffect
import selletor.reduktor.rxjava2.Snapshot

class LotteryServiceSideEffect @Inject constructor(
) : SideEffect<LotteryAction, LotteryState> {

    /**
     * The processor is per instance, so subscribers must read from the same instance that the
     * store invokes.
     */
    private val serviceActionsProcessor = PublishProcessor.create<LotteryServiceAction>()

    /**
     * Exposed as a Flowable so consumers cannot push into it.
     */
    val serviceActionsFlowable: Flowable<LotteryServiceAction>
        get() = serviceActionsProcessor

    override fun invoke(
        snapshotsFlowable: Flowable<Snapshot<LotteryAction, LotteryState>>
    ): Flowable<LotteryAction> {
        // Service actions are forwarded to the processor and produce no new actions
        return snapshotsFlowable
            .map { snapshot -> snapshot.action }
            .ofType(LotteryServiceAction::class.java)
            .doOnNext(serviceActionsProcessor::onNext)
            .flatMap { Flowable.empty<LotteryAction>() }
    }
}
