/*
 * Fetches the tariff packages for the selected category and geo type and turns them into the five
 * selected items of the tariff flow state: the limit plus four vas kinds. presetLimits runs the
 * request on the work scheduler and brackets it with Loading events. On success it applies the
 * result through updateStateData and then fires a PresetLimit success event on the preset state
 * machine. For each item type, a starting size is taken from either the current selection or the
 * preset. The package is then chosen by an exact size match or by the next larger size.
 */
package com.selmetec.youla.tariff.domain.delegate

import com.selmetec.youla.base.utils.ktx.orValue
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.presentation.delegate.DisposableDelegate
import com.selmetec.youla.presentation.delegate.VMEventsDelegate
import com.selmetec.youla.presentation.events.Loading
import com.selmetec.youla.tariff.domain.interactors.TariffPresetInteractor
import com.selmetec.youla.tariff.domain.statemachine.tariff.TariffEvent
import com.selmetec.youla.tariff.domain.statemachine.tariff.TariffFlowState
import com.selmetec.youla.tariff.domain.statemachine.tariff.TariffPresetStateMachine
import com.selmetec.youla.tariff.models.dto.TariffLimitPackage
import com.selmetec.youla.tariff.models.dto.TariffPackages
import com.selmetec.youla.tariff.models.dto.TariffVasPackage
import com.selmetec.youla.tariff.models.dto.TariffVasPackages
import com.selmetec.youla.tariff.presentation.screen.deployment.DeploymentItemMeta
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * Holds no flow state of its own; every call receives the state, the state machine and the
 * callbacks from its caller.
 */
class PresetDelegate @Inject constructor(
        private val schedulersFactory: SchedulersFactory,
        private val interactor: TariffPresetInteractor
) {
    /**
     * reselected decides where the starting sizes come from (see findSelectedSize). Category and
     * geoType must already be set in selectedData: the !! operators throw a NullPointerException
     * on the calling thread, before any request is built, if either is null.
     */
    fun presetLimits(
            reselected: Boolean,
            currentState: TariffFlowState,
            disposableDelegate: DisposableDelegate,
            stateMachine: TariffPresetStateMachine,
            eventDelegate: VMEventsDelegate,
            errorHandler: (Throwable) -> Unit,
            updateStateData: ((TariffFlowState) -> TariffFlowState) -> Unit
    ) {
        val disposables = disposableDelegate.disposables
        // The subscription is stored under the fixed key preset_limits, so every call writes to
        // the same entry of the disposables map.
        disposables["preset_limits"] = interactor.loadPackages(
                categorySlug = currentState.selectedData.category!!.slug,
                geoType = currentState.selectedData.geoType!!.id,
                priceSetId = currentState.priceSetId,
                isTrial = currentState.isTrialTariff,
                isAdditionFlow = currentState.isAdditionFlow,
                currentPackages = currentState.presetData.getCurrentPackages()
        )
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe { showLoading(eventDelegate, it) }
                .doOnEvent { _, t -> hideLoading(eventDelegate, t) }
                .subscribe(
                        { packages ->
                            applyPresetLimits(updateStateData, stateMachine, this, reselected, currentState, packages)
                        },
                        { throwable ->
                            errorHandler.invoke(throwable)
                        }
                )
    }

    /**
     * Posts Loading(true) when the request is subscribed; the Disposable is accepted only to fit
     * the doOnSubscribe signature.
     */
    private fun showLoading(
            eventDelegate: VMEventsDelegate,
            @Suppress("UNUSED_PARAMETER") disposable: Disposable?
    ) {
        eventDelegate.postEvent(Loading(true))
    }

    /**
     * doOnEvent calls this after both success and error, so the loading indicator is cleared on
     * either outcome; the throwable is not read.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun hideLoading(
            eventDelegate: VMEventsDelegate,
            throwable: Throwable?
    ) {
        eventDelegate.postEvent(Loading(false))
    }

    /**
     * isIncrement receives the reselected flag from presetLimits. The state update is requested
     * before the PresetLimit success event is fired.
     */
    private fun applyPresetLimits(
            updateStateData: ((TariffFlowState) -> TariffFlowState) -> Unit,
            machine: TariffPresetStateMachine,
            presetDelegate: PresetDelegate,
            isIncrement: Boolean,
            currentState: TariffFlowState,
            packages: TariffPackages
    ) {
        // Items are built from the currentState captured when presetLimits was called, but they
        // are copied onto latestState, the state handed in by updateStateData, so every other
        // field keeps its newer value.
        updateStateData {
            applyPresetPackages(presetDelegate, isIncrement, currentState, packages, it) }
        machine.stateMachine.transition(TariffEvent.Success.PresetLimit())
    }

    /**
     * All five items are replaced each time. An item becomes null when no package fits, which
     * clears any earlier selection of that type.
     */
    private fun applyPresetPackages(
            presetDelegate: PresetDelegate,
            isIncrement: Boolean,
            currentState: TariffFlowState,
            packages: TariffPackages,
            latestState: TariffFlowState
    ): TariffFlowState = latestState.copy(
            selectedData = latestState.selectedData.copy(
                    limit = presetDelegate.buildDeploymentItem(
                            "limit",
                            isIncrement,
                            currentState,
                            packages
                    ),
                    vasPremium = presetDelegate.buildDeploymentItem(
                            "premium",
                            isIncrement,
                            currentState,
                            packages
                    ),
                    vasTurbo = presetDelegate.buildDeploymentItem(
                            "turbo",
                            isIncrement,
                            currentState,
                            packages
                    ),
                    vasBoost = presetDelegate.buildDeploymentItem(
                            "boost",
                            isIncrement,
                            currentState,
                            packages
                    ),
                    vasSuper = presetDelegate.buildDeploymentItem(
                            "super",
                            isIncrement,
                            currentState,
                            packages
                    )
            )
    )

    // On reselection the size comes from the current selection, otherwise from the preset
    private fun findSelectedSize(
            type: String,
            isIncrement: Boolean,
            currentState: TariffFlowState
    ): Int? = when (type) {
        "limit" -> if (isIncrement) currentState.selectedData.limit?.size else currentState.presetData.limitItem?.size
        "premium" -> if (isIncrement) currentState.selectedData.vasPremium?.size else currentState.presetData.vasPremiumItem?.size
        "turbo" -> if (isIncrement) currentState.selectedData.vasTurbo?.size else currentState.presetData.vasTurboItem?.size
        "boost" -> if (isIncrement) currentState.selectedData.vasBoost?.size else currentState.presetData.vasBoostItem?.size
        "super" -> if (isIncrement) currentState.selectedData.vasSuper?.size else currentState.presetData.vasSuperItem?.size
        else -> null
    }

    /**
     * Any type other than limit is treated as a vas type; an unknown type gets a null vas list and
     * therefore a null item.
     */
    private fun buildDeploymentItem(
            type: String,
            isIncrement: Boolean,
            currentState: TariffFlowState,
            packages: TariffPackages
    ): DeploymentItemMeta? {
        val preselectedSize = findSelectedSize(type, isIncrement, currentState)
        // && binds tighter than ||, so this is true for the single type named by additionFlowAlias
        // in an addition flow, or for every type on a non-reselected entry outside an addition
        // flow. Example: an addition flow with alias turbo steps only turbo up and keeps exact
        // sizes for the other four; a reselection outside an addition flow steps nothing up.
        val needIncrement =
                currentState.isAdditionFlow && type == currentState.additionFlowAlias ||
                        !isIncrement && !currentState.isAdditionFlow

        // Limit packages map packageId, size and cost into DeploymentItemMeta; vas packages map
        // id, value and price into the same three slots.
        return when (type) {
            "limit" -> findLimitPackage(packages.packages, needIncrement, preselectedSize)
                    ?.let { DeploymentItemMeta(it.packageId, it.size, it.cost) }
            else -> findVasPackage(getVasPackages(type, packages.vas), needIncrement, preselectedSize)
                    ?.let { DeploymentItemMeta(it.id, it.value, it.price) }
        }
    }

    /**
     * Picks the vas list for the type; a null vas block or an unknown type gives null.
     */
    private fun getVasPackages(type: String, vp: TariffVasPackages?): List<TariffVasPackage>? {
        return when (type) {
            "premium" -> vp?.premium
            "turbo" -> vp?.turbo
            "boost" -> vp?.boost
            "super" -> vp?.vasSuper
            else -> null
        }
    }

    /**
     * Works in list order and does not sort: it returns the first package bigger than the start
     * size, which is the next larger one only when the list is ascending.
     */
    private fun findLimitPackage(
            limitPkgInfo: List<TariffLimitPackage>,
            needIncrement: Boolean,
            tariffInitValue: Int?
    ): TariffLimitPackage? {
        if (needIncrement) {
            // A missing start size becomes -1 via orValue, so the first package is picked.
            // Example: with sizes 10, 20, 50, a start of 20 gives 50; a start of 50 finds nothing
            // larger and falls back to the last, 50; no start gives 10.
            val value = tariffInitValue.orValue(-1)
            for (limitPackage in limitPkgInfo) {
                if (limitPackage.size > value) {
                    return limitPackage
                }
            }
            return limitPkgInfo.lastOrNull()
        } else {
            // Without increment, the exact size is searched for. A null start size or no match
            // falls back to the first package, and an empty list gives null.
            tariffInitValue?.apply {
                for (limitPackage in limitPkgInfo) {
                    if (limitPackage.size == this) {
                        return limitPackage
                    }
                }
            }

            return limitPkgInfo.firstOrNull()
        }
    }

    private fun findVasPackage(
            vasPkgInfo: List<TariffVasPackage>?,
            needIncrement: Boolean,
            tariffInitValue: Int?
    ): TariffVasPackage? {
        // Same rules as findLimitPackage, applied to value; a null list yields null in both
        // branches.
        if (needIncrement) {
            if (vasPkgInfo != null) {
                val value = tariffInitValue.orValue(-1)
                for (vasPackage in vasPkgInfo) {
                    if (vasPackage.value > value) {
                        return vasPackage
                    }
                }
            }

            return vasPkgInfo?.lastOrNull()
        } else {
            if (vasPkgInfo != null) {
                for (vasPackage in vasPkgInfo) {
                    // value is compared as a non-null Int, so a null tariffInitValue never matches
                    // and falls through to the first package.
                    if (vasPackage.value == tariffInitValue) {
                        return vasPackage
                    }
                }
            }

            return vasPkgInfo?.firstOrNull()
        }
    }

}
