/*
 * Drives the lottery screen as a store. Actions offered into a processor are folded into
 * LotteryState by the reducer, together with three side effects, on a scheduler from createSingle.
 * Each new state is saved into the SavedStateHandle, mapped to a view state and posted. The
 * service and router side effects also expose their own action flows, which are posted as events
 * on the main scheduler. State comes from the handle when one was saved, and from the init data
 * otherwise.
 */
package com.selmetec.youla.lotteryvas.mainlottery.presentation.lottery

import androidx.lifecycle.SavedStateHandle
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.di.ViewModelAssistedFactory
import com.selmetec.youla.lotteryvas.mainlottery.domain.LotteryReducer
import com.selmetec.youla.lotteryvas.mainlottery.domain.mapper.LotteryStatusToStateMapper
import com.selmetec.youla.lotteryvas.mainlottery.domain.models.LotteryState
import com.selmetec.youla.lotteryvas.mainlottery.domain.sideeffect.LotteryLogicSideEffect
import com.selmetec.youla.lotteryvas.mainlottery.domain.sideeffect.LotteryRouterSideEffect
import com.selmetec.youla.lotteryvas.mainlottery.domain.sideeffect.LotteryServiceSideEffect
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.presentation.viewmodel.BaseVm
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.processors.PublishProcessor
import selletor.reduktor.rxjava2.toStoreFlowable

/**
 * Shared key for saving and restoring the state; it is the class's simple name.
 */
private val stateKey = LotteryState::class.java.simpleName

class LotteryViewModel @AssistedInject constructor(
    @Assisted private val savedStateHandle: SavedStateHandle,
    schedulersFactory: SchedulersFactory,
    lotteryReducer: LotteryReducer,
    logicSideEffect: LotteryLogicSideEffect,
    serviceSideEffect: LotteryServiceSideEffect,
    routerSideEffect: LotteryRouterSideEffect,
    viewStateMapper: LotteryStateToLotteryViewStateMapper,
    private val statusToStateMapper: LotteryStatusToStateMapper
) : BaseVm<LotteryViewState>() {

    /**
     * A PublishProcessor drops anything offered while nothing is subscribed. For that reason, Init
     * is offered from doOnSubscribe and not before the chain is built.
     */
    private val actionsProcessor = PublishProcessor.create<LotteryAction>()

    init {
        val serviceDisposable = serviceSideEffect
            .serviceActionsFlowable
            .observeOn(schedulersFactory.main)
            .subscribe(::postEvent)
        disposables.set("LOTTERY_SERVICE_DISP", serviceDisposable)

        val routerDisposable = routerSideEffect
            .routerActionsFlowable
            .observeOn(schedulersFactory.main)
            .subscribe(::postEvent)
        disposables.set("LOTTERY_ROUTE_DISP", routerDisposable)

        val changesDisposable = actionsProcessor.toStoreFlowable(
            savedStateHandle.get<LotteryState>(stateKey) ?: createInitialState(savedStateHandle),
            lotteryReducer,
            listOf(
                logicSideEffect,
                serviceSideEffect,
                routerSideEffect
            ),
            schedulersFactory.createSingle(),
            null
        ).doOnNext(::save)
            .map(viewStateMapper::map)
            .doOnNext(::postViewState)
            .doOnSubscribe { actionsProcessor.offer(LotteryUiAction.Init()) }
            .subscribe()
        disposables.set("LOTTERY_CHANGES_DISP", changesDisposable)
    }

    @AssistedFactory
    interface Factory : ViewModelAssistedFactory<LotteryViewModel>

    private fun createInitialState(
        savedStateHandle: SavedStateHandle
    ): LotteryState {
        /**
         * Precondition: LotteryInitData must be in the handle under its simple class name, or this
         * throws.
         */
        val lotteryInitData = savedStateHandle.get<LotteryInitData>(LotteryInitData::class.java.simpleName)!!
        val initState = statusToStateMapper.map(lotteryInitData.wrappedLotteryStatus.lotteryStatus)
        /**
         * If there is no extended status, the available count is 0.
         */
        val availableProductCount = lotteryInitData.wrappedLotteryStatus.extendedLotteryStatus?.availableProductCount ?: 0
        return initState.copy(
            availableProductCount = availableProductCount,
            prevSource = lotteryInitData.prevSource
        )
    }

    override fun accept(event: com.selmetec.youla.presentation.events.UIEvent) {
        (event as? LotteryAction)?.also(actionsProcessor::offer)
    }

    private fun save(lotteryState: LotteryState?) {
        savedStateHandle[stateKey] = lotteryState
    }
}
