/*
 * Turns each lottery screen snapshot into follow-up actions: a play request, navigation, a status
 * refresh, or nothing beyond an analytics event. invoke dispatches on each snapshot's action
 * through flatMap, so the streams it starts run side by side and merge into one output. The
 * longer-lived streams (centrifuge listening and the manual status refresh) get the same snapshots
 * flow and stop once any snapshot carries LotteryStatusChanged. Network work is subscribed on
 * schedulers.work, and failures are logged and turned into error actions, so the merged stream
 * keeps running.
 */
package com.selmetec.youla.lotteryvas.mainlottery.domain.sideeffect

import com.selmetec.youla.domain.channels.ChannelManager
import com.selmetec.youla.channels.asCentrifugeEvents
import com.selmetec.youla.lotteryvas.R
import com.selmetec.youla.lotteryvas.analytics.LotteryVasAnalytics
import com.selmetec.youla.lotteryvas.mainlottery.domain.LotteryPlayInteractor
import com.selmetec.youla.lotteryvas.mainlottery.domain.LotteryStatusInteractor
import com.selmetec.youla.lotteryvas.mainlottery.domain.LotteryVasMarkAsShownInteractor
import com.selmetec.youla.lotteryvas.mainlottery.domain.mapper.CentrifugeMessageMapper
import com.selmetec.youla.lotteryvas.mainlottery.domain.models.ExtendedLotteryStatus
import com.selmetec.youla.lotteryvas.mainlottery.domain.models.LotteryState
import com.selmetec.youla.lotteryvas.mainlottery.domain.models.LotteryStatus
import com.selmetec.youla.lotteryvas.mainlottery.presentation.lottery.LotteryAction
import com.selmetec.youla.lotteryvas.mainlottery.presentation.lottery.LotteryRouteAction
import com.selmetec.youla.lotteryvas.mainlottery.presentation.lottery.LotteryServiceAction
import com.selmetec.youla.lotteryvas.mainlottery.presentation.lottery.LotterySideAction
import com.selmetec.youla.lotteryvas.mainlottery.presentation.lottery.LotteryUiAction
import com.selmetec.youla.lotteryvas.mainlottery.presentation.prizescreen.PrizeDto
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.utils.rx.SchedulersFactory
import io.reactivex.Completable
import io.reactivex.Flowable
import selletor.reduktor.rxjava2.SideEffect
import selletor.reduktor.rxjava2.Snapshot
import timber.log.Timber
import javax.inject.Inject

class LotteryLogicSideEffect @Inject constructor(
        private val schedulers: SchedulersFactory,
        private val playInteractor: LotteryPlayInteractor,
        private val channelManager: ChannelManager,
        private val centrifugeMessageMapper: CentrifugeMessageMapper,
        private val statusInteractor: LotteryStatusInteractor,
        private val markAsShownInteractor: LotteryVasMarkAsShownInteractor,
        private val analytics: LotteryVasAnalytics,
        private val resourceProvider: ResourceProvider
) : SideEffect<LotteryAction, LotteryState> {
    /**
     * Resolved once, when the object is built. pickOtherDescription needs at least one entry that
     * differs from the current text, or its loop never ends.
     */
    private val descriptions = listOf(
            resourceProvider.getString(R.string.lotteryvas_refresh_decription_1),
            resourceProvider.getString(R.string.lotteryvas_refresh_decription_2),
            resourceProvider.getString(R.string.lotteryvas_refresh_decription_3),
            resourceProvider.getString(R.string.lotteryvas_refresh_decription_4)
    )

    /**
     * While the button is already loading, a repeated tap yields nothing, so only one play request
     * runs at a time. Otherwise PlayLotteryLoading is emitted first, then the result or
     * LotteryPlayError. The click is logged only when a result arrives, not when the request
     * fails.
     */
    private fun handlePlayLottery(state: LotteryState): Flowable<LotteryAction> =
            if (state.button.loading) {
                Flowable.empty()
            } else {
                playInteractor.playLottery()
                        .toFlowable()
                        .map { LotterySideAction.ShowLotteryPlayResult(it) as LotteryAction }
                        .doOnNext {
                            analytics.lotteryOpenButtonClick()
                        }
                        .subscribeOn(schedulers.work)
                        .onErrorReturn {
                            Timber.e(it)
                            LotterySideAction.LotteryPlayError(it)
                        }
                        .startWith(LotterySideAction.PlayLotteryLoading())
            }

    /**
     * PlayNextLottery is sent when a further lottery is active; otherwise the screen is routed
     * back.
     */
    private fun nextLotteryOrBack(state: LotteryState): Flowable<LotteryAction> =
            if (state.isNextLotteryActive) {
                Flowable.just(LotterySideAction.PlayNextLottery())
            } else {
                Flowable.just(LotteryRouteAction.Back())
            }

    /**
     * Branch order decides the result. An inactive lottery is NOT_VALID whatever its product
     * flags. An active lottery with both an available product and a product waiting for payment
     * becomes ACTIVE, because the earlier branch wins.
     */
    private fun toLotteryStatus(status: ExtendedLotteryStatus): LotteryStatus =
            when {
                !status.isLotteryActive -> LotteryStatus.NOT_VALID
                status.hasAvailableProduct -> LotteryStatus.ACTIVE
                status.hasAvailableWaitPaymentProduct -> LotteryStatus.WAITING_PAYMENT
                status.hasActiveProduct -> LotteryStatus.NEED_BUY_VAS
                else -> LotteryStatus.NEED_CREATE_PRODUCT
            }

    /**
     * The stopper fires on any snapshot whose action is LotteryStatusChanged, including ones this
     * stream emits itself. Listening therefore ends after the first mapped status change reaches
     * the store. Messages the mapper turns into an empty Maybe are dropped without ending the
     * stream.
     */
    private fun observeCentrifugeStatus(snapshots: Flowable<Snapshot<LotteryAction, LotteryState>>): Flowable<LotteryAction> {
        val stopper = snapshots.filter { it.action is LotterySideAction.LotteryStatusChanged }
        return channelManager.getCommonChannel()
                .channelEvents
                .asCentrifugeEvents()
                .observeOn(schedulers.work)
                .flatMapMaybe { centrifugeMessageMapper.map(it) }
                .map { LotterySideAction.LotteryStatusChanged(it) as LotteryAction }
                .takeUntil(stopper)
    }

    /**
     * Draws at random until the result differs from the current text. With four descriptions and
     * the current one among them, each draw succeeds with probability 3/4.
     */
    private fun pickOtherDescription(currentDescription: String): String {
        var result: String
        do {
            result = descriptions.random()
        } while (result == currentDescription)
        return result
    }

    /**
     * CLOSE and BUY_VAS produce no actions here.
     */
    private fun onButtonClick(state: LotteryState): Flowable<LotteryAction> =
            when (state.button.actionType) {
                LotteryState.ButtonState.ActionType.OPEN_ALL_PRIZES -> handlePlayLottery(state)
                LotteryState.ButtonState.ActionType.OPEN_PRIZE_SCREEN -> openPrizeScreen(state)
                LotteryState.ButtonState.ActionType.CLOSE -> Flowable.empty()
                LotteryState.ButtonState.ActionType.BUY_VAS -> Flowable.empty()
            }

    /**
     * Completable.fromAction is lazy, so the popup is marked as shown only on subscription, after
     * OpenLottery has been emitted by startWith. The choose-prize analytics event for other
     * statuses fires as soon as onInit is called, before subscription.
     */
    private fun onInit(state: LotteryState, snapshots: Flowable<Snapshot<LotteryAction, LotteryState>>): Flowable<LotteryAction> {
        val screenOver = Completable.fromAction { markPopupShown(state) }

        // Only a lottery waiting for payment listens for pushed status updates.
        val observeCentrifuge = if (state.status == LotteryStatus.WAITING_PAYMENT) {
            observeCentrifugeStatus(snapshots)
        } else {
            analytics.lotteryPopupChoosePrizeShow(state.prevSource)
            Flowable.empty()
        }

        return screenOver.andThen(observeCentrifuge)
                .startWith(LotteryRouteAction.OpenLottery())
    }

    /**
     * The link text works as a manual refresh while the screen is loading and waiting for payment;
     * in every other case it opens the policy URL. A refresh first swaps in a different
     * description, then emits LotteryStatusChanged only if the fetched status maps to ACTIVE. Any
     * other status completes the stream silently.
     */
    private fun onLinkTextClick(state: LotteryState, snapshots: Flowable<Snapshot<LotteryAction, LotteryState>>): Flowable<LotteryAction> {
        val stopper = snapshots.filter { it.action is LotterySideAction.LotteryStatusChanged }
        return if (state.loading && state.status == LotteryStatus.WAITING_PAYMENT) {
            statusInteractor.getLotteryStatus()
                    .toFlowable()
                    .subscribeOn(schedulers.work)
                    .map(::toLotteryStatus)
                    .filter { it == LotteryStatus.ACTIVE }
                    .map { LotterySideAction.LotteryStatusChanged(it) as LotteryAction }
                    .onErrorReturn {
                        Timber.e(it)
                        LotteryServiceAction.ErrorLotteryPlayResult(it)
                    }
                    .startWith(LotterySideAction.LotteryUpdateTextOnRefresh(pickOtherDescription(state.description)))
                    .takeUntil(stopper)
        } else {
            Flowable.just(LotteryRouteAction.OpenLotteryPolicy(state.policyUrl))
        }
    }

    /**
     * Has no follow-up action; it only records that the choose-prize popup was shown after the
     * status changed.
     */
    private fun onStatusChangedPopup(state: LotteryState): Flowable<LotteryAction> {
        analytics.lotteryPopupChoosePrizeShow(state.prevSource)
        return Flowable.empty()
    }

    private fun openPrizeScreen(state: LotteryState): Flowable<LotteryAction> {
        val selectedPrize = state.selectedPrize
        // Without a selected prize the button does nothing. The second route argument is true
        // exactly when no next lottery is active.
        return if (selectedPrize != null) {
            analytics.lotteryGetPrizeButtonClick()
            val dto = PrizeDto(
                    selectedPrize.image,
                    selectedPrize.title,
                    selectedPrize.description,
                    selectedPrize.code,
                    selectedPrize.type
            )
            Flowable.just(LotteryRouteAction.OpenPrizeScreen(dto, !state.isNextLotteryActive))
        } else {
            Flowable.empty()
        }
    }

    /**
     * Turns the internal play error into a service action for the reducer.
     */
    private fun onPlayError(action: LotterySideAction.LotteryPlayError): Flowable<LotteryAction> =
            Flowable.just(LotteryServiceAction.ErrorLotteryPlayResult(action.error))

    /**
     * Records the popup as shown now, keyed by the source that opened it.
     */
    private fun markPopupShown(state: LotteryState) {
        markAsShownInteractor.markAsShownNow(state.prevSource)
    }

    /**
     * Each stream gets the shared snapshots flow so that it can watch later actions for its stop
     * condition.
     */
    override fun invoke(snapshots: Flowable<Snapshot<LotteryAction, LotteryState>>): Flowable<LotteryAction> =
            snapshots.flatMap { snapshot ->
                when (val action = snapshot.action) {
                    is LotteryUiAction.Init -> onInit(snapshot.state, snapshots)
                    is LotteryUiAction.ButtonClick -> onButtonClick(snapshot.state)
                    is LotteryUiAction.LinkTextClick -> onLinkTextClick(snapshot.state, snapshots)
                    is LotteryUiAction.PlayNextLottery -> nextLotteryOrBack(snapshot.state)
                    is LotterySideAction.LotteryPlayError -> onPlayError(action)
                    is LotterySideAction.LotteryStatusChanged -> onStatusChangedPopup(snapshot.state)
                    else -> Flowable.empty()
                }
            }
}
