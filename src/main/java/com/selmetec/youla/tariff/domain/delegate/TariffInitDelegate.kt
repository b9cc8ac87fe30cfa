/*
 * Starts the tariff flow: it gathers prepare data, merges it into the flow state, then sends the
 * state machine the first event that fits that state. startFlow wraps this in a deferred Single
 * that runs prepareSource on the work scheduler and handlePrepared on the main scheduler. It
 * reports failures to errorHandler before they reach the subscriber of the Completable.
 * prepareSource builds the data locally for addition-lite, plan and payment-change flows and asks
 * the interactor otherwise. handlePrepared classifies the flow for the source label, then
 * separately picks the event in a fixed priority order.
 */
package com.selmetec.youla.tariff.domain.delegate

import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.tariff.domain.AnalyticDelegate
import com.selmetec.youla.tariff.domain.interactors.TariffInitInteractor
import com.selmetec.youla.tariff.domain.statemachine.tariff.TariffEvent
import com.selmetec.youla.tariff.domain.statemachine.tariff.TariffFlowState
import com.selmetec.youla.tariff.domain.statemachine.tariff.TariffFlowStateMachine
import com.selmetec.youla.tariff.domain.statemachine.tariff.prepare
import com.selmetec.youla.tariff.models.domain.PrepareData
import com.selmetec.youla.tariff.models.domain.PresetData
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class TariffInitDelegate @Inject constructor(
        private val schedulersFactory: SchedulersFactory,
        private val interactor: TariffInitInteractor
) {

    /**
     * Nothing runs until the returned Completable is subscribed. Single.defer calls prepareSource
     * at that point, on the work scheduler, not when startFlow is called. doOnError only observes:
     * the error still terminates the Completable. ignoreElement drops the prepared data after
     * doOnSuccess has used it.
     */
    fun startFlow(
            needPayBottomSheetImmediately: Boolean,
            currentState: TariffFlowState,
            stateMachine: TariffFlowStateMachine,
            analyticDelegate: AnalyticDelegate,
            errorHandler: (Throwable) -> Unit,
            updateStateData: ((TariffFlowState) -> TariffFlowState) -> Unit
    ): Completable =
            Single.defer { prepareSource(currentState, this) }
                    .subscribeOn(schedulersFactory.work)
                    .observeOn(schedulersFactory.main)
                    .doOnSuccess {
                        handlePrepared(
                                updateStateData,
                                currentState,
                                analyticDelegate,
                                stateMachine,
                                needPayBottomSheetImmediately,
                                it
                        )
                    }
                    .doOnError { handleError(errorHandler, it) }
                    .ignoreElement()

    private fun handlePrepared(
            updateStateData: ((TariffFlowState) -> TariffFlowState) -> Unit,
            currentState: TariffFlowState,
            analyticDelegate: AnalyticDelegate,
            machine: TariffFlowStateMachine,
            needPayBottomSheetImmediately: Boolean,
            prepared: PrepareData
    ) {
        // The prepared data is merged into the latest state through prepare before any analytics
        // or transition run.
        updateStateData {
            applyPrepareData(prepared, it)
        }

        // These checks read currentState, the snapshot given to startFlow, so neither flowType nor
        // the chosen event sees the fields just written by prepare. hasBenefit is compared to true
        // and false explicitly, so a null hasBenefit makes both flags false; such a state with a
        // tariffId is labelled tariff.
        val currentUserTariff = currentState.hasBenefit == true && currentState.isActiveTariff
        val isEditTariffForm = currentState.hasBenefit == false && currentState.tariffId != null
        val isCurrentTariff = currentState.tariffId != null
        val isEmptyTariffWithPreset = currentState.presetData.isPresetData()

        // The first matching branch wins. Example: a tariffId with hasBenefit true and
        // isActiveTariff true gives addition_pay even when preset data also exists; a preset with
        // no tariffId gives preset.
        val flowType = when {
            currentState.additionLiteFlowData != null -> "addition_lite"
            currentState.tariffPlanFlowData != null -> "tariff_by_plan"
            currentUserTariff -> "addition_pay"
            isEditTariffForm -> "tariff_update"
            isCurrentTariff -> "tariff"
            isEmptyTariffWithPreset -> "preset"
            else -> "init"
        }

        // *********************************** Analytic ***********************************
        analyticDelegate.analyticStartFlowTariff()

        // isChangePayment is checked before everything else, so a payment change that also carries
        // addition-lite data still starts at target_tariff_payment. Addition-lite and plan flows
        // come next, then bundle, then a preset or existing tariff, and otherwise category
        // selection.
        when {
            currentState.isChangePayment ->
                machine.stateMachine.transition(
                        TariffEvent.TariffInit(
                                "target_tariff_payment",
                                "change_payment",
                                false,
                                null,
                                false,
                                false
                        )
                )
            currentState.additionLiteFlowData != null -> {
                machine.stateMachine.transition(
                        TariffEvent.FastUpgradeTariff(
                                additionLiteFlowData = currentState.additionLiteFlowData,
                                source = flowType
                        )
                )
            }
            currentState.tariffPlanFlowData != null -> {
                machine.stateMachine.transition(
                        TariffEvent.CreateTariffByPlan(
                                tariffPlanFlowData = currentState.tariffPlanFlowData,
                                source = flowType
                        )
                )
            }
            currentState.isBundle ->
                machine.stateMachine.transition(
                        TariffEvent.TariffInit("target_bundle", "bundle", false, null, false, false)
                )
            // flowType here is always one of addition_pay, tariff_update, tariff or preset,
            // because earlier branches take the addition-lite and plan states. reselected is
            // always true on this path.
            currentState.presetData.isPresetData() || currentState.tariffId != null ->
                machine.stateMachine.transition(
                        TariffEvent.PresetInit(
                                source = flowType,
                                isEmptyPackages = currentState.isEmptyPackages,
                                hiddenSelectLimit = currentState.hiddenSelectLimit,
                                reselected = true,
                                needPayBottomSheetImmediately = needPayBottomSheetImmediately
                        )
                )
            else -> {
                // Category selection passes a fixed init source and takes its empty-package and
                // hidden-select flags from the state.
                machine.stateMachine.transition(
                        TariffEvent.SelectInit(
                                "target_category",
                                source = "init",
                                isEmptyPackage = currentState.isEmptyPackages,
                                hiddenSelect = currentState.hiddenSelectLimit
                        )
                )
            }
        }
    }

    private fun applyPrepareData(
            data: PrepareData,
            state: TariffFlowState
    ): TariffFlowState =
            state.prepare(data)


    /**
     * This condition checks flowTarget against payment_change; it does not use the isChangePayment
     * flag that handlePrepared checks.
     */
    private fun prepareSource(
            state: TariffFlowState,
            delegate: TariffInitDelegate
    ): Single<PrepareData> =
            when {
                state.additionLiteFlowData != null
                        || state.tariffPlanFlowData != null
                        || state.flowTarget == "payment_change" -> {
                    // No interactor call is made: PrepareData is copied from the state with an
                    // empty PresetData and two positional nulls, so these flows take their
                    // prepared data entirely from the state.
                    Single.just(
                            PrepareData(
                                    tariffId = state.tariffId,
                                    isTrial = state.isTrialTariff,
                                    rootId = state.analyticRootTariffId,
                                    autoprolong = state.autoprolong,
                                    isActive = state.isActive,
                                    isDeffer = state.isDeffer,
                                    priceSetId = state.priceSetId,
                                    dateActiveFrom = state.dateActiveFrom,
                                    dateActiveTo = state.dateActiveTo,
                                    isDowngradeAvailable = state.isDowngradeAvailable,
                                    null,
                                    null,
                                    presetData = PresetData(),
                                    userPhone = state.userPhone,
                                    userName = state.userName
                            )
                    )
                }
                else -> {
                    // All other flows load through the interactor, passing the preset category,
                    // geo type and paid feature option together with the tariff id, trial flag and
                    // price set; a failure here reaches doOnError in startFlow.
                    delegate.interactor.prepareData(
                            presetCategorySlug = state.presetData.categorySlug,
                            presetGeoType = state.presetData.geoTypeId,
                            presetPaidFeatureOptionSlug = state.presetData.paidFeatureOptionSlug,
                            tariffId = state.tariffId,
                            isTrial = state.isTrialTariff,
                            priceSetId = state.priceSetId
                    )
                }
            }

    /**
     * Forwards the throwable unchanged to errorHandler.
     */
    private fun handleError(errorHandler: (Throwable) -> Unit, throwable: Throwable) {
        errorHandler.invoke(throwable)
    }

}
