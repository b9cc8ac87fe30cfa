/*
 * Runs two steps of the tariff package flow for a caller that passes in its state, disposables,
 * event channel and state machine. createPreviewPackage sends the current selection to the
 * interactor. When the reply arrives, it writes the returned button into state and advances the
 * state machine to success, or sends an error event. handlePackageSettings either asks for a
 * package refresh or posts the package settings route with flags derived from the current state.
 */
package com.selmetec.youla.tariff.domain.delegate

import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.presentation.delegate.DisposableDelegate
import com.selmetec.youla.presentation.delegate.VMEventsDelegate
import com.selmetec.youla.presentation.events.Loading
import com.selmetec.youla.tariff.TariffContract
import com.selmetec.youla.tariff.domain.interactors.TariffPackageInteractor
import com.selmetec.youla.tariff.domain.router.TariffRoute
import com.selmetec.youla.tariff.domain.statemachine.tariff.State
import com.selmetec.youla.tariff.domain.statemachine.tariff.TariffEvent
import com.selmetec.youla.tariff.domain.statemachine.tariff.TariffFlowState
import com.selmetec.youla.tariff.domain.statemachine.tariff.TariffPackageStateMachine
import com.selmetec.youla.tariff.presentation.TariffServiceEvent

import javax.inject.Inject

class BenefitsEditDelegate @Inject constructor(
    private val schedulersFactory: SchedulersFactory,
    private val tariffPackageInteractor: TariffPackageInteractor
) {

    /**
     * Results reach the caller only through side effects: updateStateData receives a function from
     * old state to new state, and the state machine gets a success or error event.
     */
    fun createPreviewPackage(
        currentState: TariffFlowState,
        disposableDelegate: DisposableDelegate,
        eventDelegate: VMEventsDelegate,
        stateMachine: TariffPackageStateMachine,
        updateStateData: (((TariffFlowState) -> TariffFlowState)) -> Unit
    ) {
        // The subscription is stored under a fixed key, so a new call assigns over the previous
        // entry. Work runs on the work scheduler and callbacks on main. doOnEvent fires on both
        // success and error, so Loading(false) clears the indicator whichever way the request
        // ends.
        disposableDelegate.disposables["create_preview_package"] =
            tariffPackageInteractor.postPreviewPackage(
                currentState.selectedData,
                currentState.existsBenefits,
                currentState.existsPaidFeatures,
                currentState.productId,
                currentState.additionFlowAlias,
                currentState.tariffId,
                currentState.isTrialTariff,
                currentState.sourceType
            )
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe { eventDelegate.postEvent(Loading(true)) }
                .doOnEvent { _, _ -> eventDelegate.postEvent(Loading(false)) }
                .subscribe({ extendedPackage ->
                    updateStateData {
                        // Only paymentBtn changes; copy keeps every other state field.
                        it.copy(paymentBtn = extendedPackage.button)
                    }
                    // Runs after the state update, so the new button is already in state when the
                    // transition fires.
                    stateMachine.stateMachine.transition(TariffEvent.Success.CreatedPreviewPackage())
                }, { error ->
                    stateMachine.stateMachine.transition(TariffEvent.Error())
                })
    }

    /**
     * Requires a selected category and geo type. Both are force-unwrapped, so a null in either
     * throws NullPointerException before any route is posted.
     */
    fun handlePackageSettings(
        packageSettings: State.PackageState.PackageSettings,
        currentState: TariffFlowState,
        eventDelegate: VMEventsDelegate
    ) {
        // A reload request short-circuits: only RefreshPackage is posted and no settings route is
        // sent.
        if (packageSettings.reload) {
            eventDelegate.postEvent(TariffServiceEvent.RefreshPackage())
            return
        }
        // Looks up the benefit key built from the selected category slug and geo type id. showEdit
        // is true only if existsBenefits holds a non-null entry under that key.
        val showEdit = currentState.existsBenefits[
            TariffContract.KEY.generateBenefitKey(
                currentState.selectedData.category!!.slug,
                currentState.selectedData.geoType!!.id
            )
        ] != null
        // hasBenefits checks for any stored benefit, while existsBenefit checks only the selected
        // pair, so hasBenefits can be true while existsBenefit is false.
        eventDelegate.postEvent(
            TariffRoute.PackageSettings(
                existsBenefit = showEdit,
                isDowngradeAvailable = currentState.downgradeAvailable(),
                hasChanges = currentState.hasChanges(),
                hasBenefits = currentState.existsBenefits.isNotEmpty(),
                enableChangeParams = packageSettings.enableChangeParams
            )
        )
    }
}
