/*
 * Runs the lottery landing screen as a store. UI events become actions on a processor, and
 * toStoreFlowable turns them, together with the logic and router side effects, into view states.
 * The first state is the one saved under stateKey or, when there is none, one mapped from the
 * saved init data. Each new state is written back to the SavedStateHandle and then posted to the
 * view. Router actions are observed on the main scheduler and posted as events.
 */
package com.selmetec.youla.lotteryvas.landing.presentation

import androidx.lifecycle.SavedStateHandle
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.di.ViewModelAssistedFactory
import com.selmetec.youla.lotteryvas.landing.domain.mapper.StatusToLandingStateMapper
import com.selmetec.youla.lotteryvas.landing.domain.sideeffect.LotteryLandingLogicSideEffect
import com.selmetec.youla.lotteryvas.landing.domain.sideeffect.LotteryLandingRouterSideEffect
import com.selmetec.youla.lotteryvas.landing.presentation.LotteryLandingRouteAction.OpenMainLotteryInternalRoute
import com.selmetec.youla.lotteryvas.landing.presentation.LotteryLandingUiAction.ChooseProductResult
import com.selmetec.youla.lotteryvas.landing.presentation.LotteryLandingUiAction.Init
import com.selmetec.youla.lotteryvas.landing.presentation.models.LotteryLandingInitData
import com.selmetec.youla.lotteryvas.landing.presentation.models.LotteryVasChooseProductResultData
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.presentation.viewmodel.BaseVm
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.processors.PublishProcessor
import selletor.reduktor.rxjava2.toStoreFlowable

/**
 * The same key is used both to restore the state at start and to save every emitted state.
 */
internal val stateKey = LotteryLandingViewState::class.java.simpleName

class LotteryLandingViewModel @AssistedInject constructor(
	@Assisted private val savedStateHandle: SavedStateHandle,
	schedulersFactory: SchedulersFactory,
	logicSideEffect: LotteryLandingLogicSideEffect,
	routerSideEffect: LotteryLandingRouterSideEffect,
	private val statusToStateMapper: StatusToLandingStateMapper
) : BaseVm<LotteryLandingViewState>() {

    /**
     * Read from the state handle on creation and assigned again in createInitialState, which runs
     * only when no view state is saved under stateKey.
     */
    private var initData: LotteryLandingInitData? =
        savedStateHandle.get<LotteryLandingInitData>(LotteryLandingInitData::class.java.simpleName)
    /**
     * A PublishProcessor keeps no history, so actions offered while nothing is subscribed are not
     * replayed.
     */
    private val actions = PublishProcessor.create<LotteryLandingAction>()

    init {
        // An internal main-lottery route is converted using the extended status from initData, and
        // the original action is kept when the conversion returns null; initData must be present
        // by the time such a route arrives.
        val routerFlow = routerSideEffect.routerActionsFlowable
            .observeOn(schedulersFactory.main)
            .map { routerAction ->
				when (routerAction) {
					is OpenMainLotteryInternalRoute -> routerAction.toOpenMainLotteryRoute(initData!!.wrappedLotteryStatus.extendedLotteryStatus)
						?: routerAction
					else -> routerAction
				}
            }
        disposables.set(
            "LOTTERY_ROUTE_DISP",
            routerFlow.subscribe(::postEvent)
        )

		// The lambda passed here returns its second argument unchanged, and the store is given the
		// scheduler from createSingle.
		val stateFlow = actions.toStoreFlowable(
			savedStateHandle.get<LotteryLandingViewState>(stateKey) ?: createInitialState(savedStateHandle),
			{ _, state -> state },
			listOf(
				logicSideEffect,
				routerSideEffect
			),
			schedulersFactory.createSingle(),
			null
		)
			.doOnNext { savedStateHandle.set(stateKey, it) }
			.doOnNext(::postViewState)

		disposables.set(
			"LOTTERY_CHANGES_DISP",
			stateFlow
				.doOnSubscribe {
					// Init is offered when the state stream is subscribed, so each creation of the
					// view model, whether restored or new, starts with an Init action.
					actions.offer(Init())
				}
				.subscribe()
		)
    }

    /**
     * Re-reads initData from the handle and maps its plain lotteryStatus to a state, then replaces
     * prevSource with the one from initData; init data must have been saved under its class name.
     */
    private fun createInitialState(savedStateHandle: SavedStateHandle): LotteryLandingViewState {
           initData = savedStateHandle.get<LotteryLandingInitData>(LotteryLandingInitData::class.java.simpleName)
		   return statusToStateMapper
			.map(initData!!.wrappedLotteryStatus.lotteryStatus)
			.copy(prevSource = initData!!.prevSource)
    }

    override fun accept(event: com.selmetec.youla.presentation.events.UIEvent) {
        when (event) {
            is BaseUiEvent.Result<*> -> if (event.result is LotteryVasChooseProductResultData) {
                val result = event.result as LotteryVasChooseProductResultData
				actions.offer(ChooseProductResult(result))
            }
            is LotteryLandingAction -> actions.offer(event)
            else -> Unit
        }
    }

	@AssistedFactory
	interface Factory : ViewModelAssistedFactory<LotteryLandingViewModel>
}
