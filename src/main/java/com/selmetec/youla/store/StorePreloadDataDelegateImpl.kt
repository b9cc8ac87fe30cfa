/*
 * Preloads the data a tariff screen needs and then posts a navigation event through the caller's
 * VMEventsDelegate. Both loaders build the same Rx chain. Work runs on the work scheduler and
 * results arrive on main. The loading callback fires on subscribe and the hide callback fires
 * after termination. The subscription goes into the caller's DisposableDelegate, so the caller's
 * lifecycle decides cancellation. On failure only errorCallback runs and no route event is posted.
 */
package com.selmetec.youla.store

import com.selmetec.youla.store.common.delegate.StorePreloadDataDelegate
import com.selmetec.youla.store.common.delegate.StorePreloadDataDelegate.RouteEvent
import com.selmetec.youla.tariff.domain.TariffFlowInitData
import com.selmetec.youla.tariff.domain.interactors.ChargedServicesInteractor
import com.selmetec.youla.tariff.domain.interactors.TariffFlowInteractor
import com.selmetec.youla.tariff.intent.TariffCreateIntent
import com.selmetec.youla.presentation.delegate.DisposableDelegate
import com.selmetec.youla.presentation.delegate.VMEventsDelegate
import com.selmetec.youla.utils.rx.SchedulersFactory
import javax.inject.Inject

class StorePreloadDataDelegateImpl @Inject constructor(
    private val tariffFlowInteractor: TariffFlowInteractor,
    private val chargedServicesInteractor: ChargedServicesInteractor,
    private val schedulersFactory: SchedulersFactory
) : StorePreloadDataDelegate {

    override fun loadChargedServicesData(
        isNeedClosePrev: Boolean,
        vmEventsDelegate: VMEventsDelegate,
        disposableDelegate: DisposableDelegate,
        showLoadingCallback: () -> Unit,
        hideLoadingCallback: () -> Unit,
        errorCallback: (Throwable) -> Unit
    ) {
        // doAfterTerminate hides the loader after the route or error callback has run on either
        // outcome. A chain disposed before it finishes never calls it, so the loader stays shown.
        disposableDelegate.disposables.plusAssign(
            chargedServicesInteractor.preloadChargedServicesData(true)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe { showLoadingCallback() }
                .doAfterTerminate(hideLoadingCallback)
                .subscribe(
                    { postTariffListRoute(vmEventsDelegate, isNeedClosePrev) },
                    errorCallback
                )
        )
    }

    override fun loadTariffData(
        tariffId: String?,
        isNeedClosePrev: Boolean,
        vmEventsDelegate: VMEventsDelegate,
        disposableDelegate: DisposableDelegate,
        showLoadingCallback: () -> Unit,
        hideLoadingCallback: () -> Unit,
        errorCallback: (Throwable) -> Unit
    ) {
        // The flow starts with an empty init data when no tariff id is given.
        val initData = TariffFlowInitData()
        if (tariffId != null) {
            initData.withTariffId(tariffId)
        }

        disposableDelegate.disposables.plusAssign(
            tariffFlowInteractor.startFlow(initData)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe { showLoadingCallback() }
                .doAfterTerminate(hideLoadingCallback)
                .subscribe(
                    { postTariffCreateOrUpgradeRoute(tariffId, vmEventsDelegate, isNeedClosePrev) },
                    errorCallback
                )
        )
    }

    /**
     * A non-null tariffId means an existing tariff, so UpgradeTariff is posted; null posts
     * CreateTariff. Both carry a fresh, empty TariffCreateIntent.
     */
    private fun postTariffCreateOrUpgradeRoute(
        tariffId: String?,
        delegate: VMEventsDelegate,
        isNeedClosePrev: Boolean
    ) {
        val intent = TariffCreateIntent()
        if (tariffId != null) {
            delegate.postEvent(RouteEvent.UpgradeTariff(intent, isNeedClosePrev))
        } else {
            delegate.postEvent(RouteEvent.CreateTariff(intent, isNeedClosePrev))
        }
    }

    private fun postTariffListRoute(
        delegate: VMEventsDelegate,
        isNeedClosePrev: Boolean
    ) {
        delegate.postEvent(RouteEvent.TariffList(isNeedClosePrev))
    }
}
