/*
 * Keeps the tariff screen's state in viewStateProcessor, which every method reads through
 * currentViewState and updates as a copy. UI events come in through accept. Loads go through
 * loadTariffInfo. A click on an action builds an ActionInput from the tariff in the current state
 * and passes it to actionHandler. The handler reports back through actionController, which toggles
 * loading and reloads after success, cancellation or restore. The controller has to be registered
 * in init before any action runs, and it is released in onCleared.
 */
package com.selmetec.youla.tariff.tariff_info.presentation

import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.tariff.data.repository.TariffInfoRepository
import com.selmetec.youla.tariff.domain.interactors.TariffFlowInteractor
import com.selmetec.youla.tariff.domain.mappers.toFeatureEntity
import com.selmetec.youla.tariff.domain.model.TariffActionEntity
import com.selmetec.youla.tariff.domain.model.TariffEntity
import com.selmetec.youla.tariff.domain.model.TariffInfoEntity
import com.selmetec.youla.tariff.models.domain.action.ActionControllerUIEvent
import com.selmetec.youla.tariff.models.domain.action.ActionInput
import com.selmetec.youla.tariff.models.domain.action.TariffActionController
import com.selmetec.youla.tariff.models.domain.action.TariffActionHandler
import com.selmetec.youla.tariff.models.domain.action.VmTariffActionController
import com.selmetec.youla.tariff.presentation.action.CreateTariffActivityResult
import com.selmetec.youla.tariff.tariff_features.model.TariffFeaturesData
import com.selmetec.youla.tariff.tariff_info.presentation.mapper.TariffActionsToActionSheetItemMapper
import com.selmetec.youla.tariff.tariff_info.presentation.mapper.TariffInfoViewStateMapper
import com.selmetec.youla.tariff.tariff_info.presentation.model.TariffInfoRouteEvent
import com.selmetec.youla.tariff.tariff_info.presentation.model.TariffInfoServiceEvent
import com.selmetec.youla.tariff.tariff_info.presentation.model.TariffInfoUIEvent
import timber.log.Timber
import javax.inject.Inject

/**
 * The tariff-info screen: loads the user's tariffs, shows one page per tariff and runs the tariff
 * actions through TariffActionHandler.
 */
class TariffInfoViewModel @Inject constructor(
    private val repository: TariffInfoRepository,
    private val viewStateMapper: TariffInfoViewStateMapper,
    private val schedulersFactory: SchedulersFactory,
    private val actionHandler: TariffActionHandler,
    private val actionsToActionSheetItemMapper: TariffActionsToActionSheetItemMapper,
    private val interactor: TariffFlowInteractor
) : BaseVm<TariffInfoViewState>() {

    /**
     * The controller is bound to this view model. Its loading callbacks only flip isLoading on a
     * copy of the current state, so the loaded tariffs stay on screen.
     */
    private val actionController: TariffActionController = object : VmTariffActionController(this) {

        override fun showLoading() {
            this@TariffInfoViewModel.postViewState(currentViewState().copy(isLoading = true))
        }

        override fun hideLoading() {
            this@TariffInfoViewModel.postViewState(currentViewState().copy(isLoading = false))
        }

        // A successful action changes the tariffs, so they are loaded again before the popup;
        // the other outcomes keep the base toast and reload.
        override fun successPay(popup: TariffActionEntity.PopupEntity?) {
            loadTariffInfo(popup)
        }

        override fun canceledTariffProlongation(popup: TariffActionEntity.PopupEntity?) {
            super.canceledTariffProlongation(popup)
            loadTariffInfo()
        }

        override fun restoredTariffProlongation(popup: TariffActionEntity.PopupEntity?) {
            super.restoredTariffProlongation(popup)
            loadTariffInfo()
        }

        override fun canceledTariffDefer(popup: TariffActionEntity.PopupEntity?) {
            super.canceledTariffDefer(popup)
            loadTariffInfo()
        }
    }

    init {
        // The handler holds this controller until onCleared calls clearAll.
        actionHandler.setTariffActionController(actionController)
    }

    override fun accept(event: UIEvent) {
        // TariffDefferCanceled reloads the same way Init does. Result events are filtered in
        // handleTariffResult. A popup confirmation goes back to the handler with the action and
        // input it carried.
        when (event) {
            is BaseUiEvent.Init -> loadTariffInfo()
            is BaseUiEvent.Back -> postEvent(BaseRouteEvent.Back())
            is BaseUiEvent.Result<*> -> handleTariffResult(event)
            is TariffInfoUIEvent.TariffDefferCanceled -> loadTariffInfo()
            is TariffInfoUIEvent.Click.TariffMenu -> showTariffMenu(event)
            is TariffInfoUIEvent.Click.ActionItem -> performAction(event.action, event.tariffId)
            is TariffInfoUIEvent.Click.FeatureItem -> openTariffFeatures(event)
            is TariffInfoUIEvent.Click.CommonAction -> performCommonAction()
            is ActionControllerUIEvent.Click.PopupConfirm ->
                actionHandler.handleAction(event.action, event.input, true)
        }
    }

    private fun currentViewState(): TariffInfoViewState {
        // Falls back to a default state until the first state is posted.
        return viewStateProcessor.value ?: TariffInfoViewState()
    }

    /**
     * Shows [popup] once the tariffs are loaded again, when one is given.
     */
    private fun loadTariffInfo(popup: TariffActionEntity.PopupEntity? = null) {
        // The mapping runs on the work scheduler and merges the new info into the current state,
        // then keeps the raw info in tariffInfo. doOnSubscribe posts isLoading before the request
        // starts. Errors go to postError. Each load is stored in disposables under the same key.
        repository.loadTariffInfo()
            .map { info: TariffInfoEntity ->
                viewStateMapper.map(info, currentViewState()).copy(tariffInfo = info)
            }
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .doOnSubscribe { postViewState(currentViewState().copy(isLoading = true)) }
            .subscribe(
                { state: TariffInfoViewState ->
                    postViewState(state.copy(isLoading = false))
                    // The popup is posted after the new state, so the success message appears over
                    // the fresh data.
                    popup?.let { postEvent(TariffInfoServiceEvent.ShowSuccess(it)) }
                },
                ::postError
            )
            .also { disposables.set("load_tariff_info", it) }
    }

    /**
     * Only a successful change of the payment method reloads the tariffs.
     */
    private fun handleTariffResult(event: BaseUiEvent.Result<*>) {
        // A result of any other class, or one whose isSuccess is false, leaves the screen as it
        // is.
        val result = event.result as? CreateTariffActivityResult
        if (result != null && result.isSuccess) {
            loadTariffInfo()
        }
    }

    private fun showTariffMenu(event: TariffInfoUIEvent.Click.TariffMenu) {
        // The items are mapped from the actions in the same order, so a chosen item's index
        // matches the action at that index.
        postEvent(
            TariffInfoServiceEvent.ShowTariffMenu(
                tariffId = event.tariffId,
                actions = event.actions,
                items = event.actions.map(actionsToActionSheetItemMapper::map)
            )
        )
    }

    /**
     * The common button acts on the active tariff, or on the one awaiting payment.
     */
    private fun performCommonAction() {
        val state = currentViewState()
        // With no commonAction in the state, the button does nothing. With no active tariff, the
        // action still runs with a null tariffId.
        val action = state.commonAction ?: return
        performAction(action, state.getActiveTariff()?.id)
    }

    private fun performAction(action: TariffActionEntity, tariffId: String?) {
        // A null or unknown tariffId leaves tariff null, so the input carries a null paymentMethod
        // and a paymentPrice of 0. A tariff whose priceToPay is 1500 gives a paymentPrice of 1500.
        val tariff: TariffEntity? = tariffId?.let { currentViewState().getSelectedTariff(it) }
        actionHandler.handleAction(
            action,
            ActionInput.Tariff(
                tariffId = tariffId,
                paymentMethod = tariff?.paymentMethod,
                paymentPrice = tariff?.priceToPay ?: 0L
            )
        )
    }

    private fun openTariffFeatures(event: TariffInfoUIEvent.Click.FeatureItem) {
        // A click for a tariff that is not in the state is dropped. Otherwise all of its features
        // are passed, and featureSlug picks the one to show.
        val tariff = currentViewState().getSelectedTariff(event.tariffId) ?: return
        postEvent(
            TariffInfoRouteEvent.TariffFeatures(
                TariffFeaturesData(
                    tariff.features.map { it.toFeatureEntity() },
                    event.featureSlug
                )
            )
        )
    }

    private fun postError(th: Throwable) {
        // Clears the loading flag set by doOnSubscribe, then reports the error as an event and
        // logs it.
        postViewState(currentViewState().copy(isLoading = false))
        postEvent(Error(th))
        Timber.d(th)
    }

    override fun onCleared() {
        super.onCleared()
        // Releases the controller that init handed to the handler.
        actionHandler.clearAll()
    }
}
