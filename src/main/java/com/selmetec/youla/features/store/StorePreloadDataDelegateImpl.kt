/*
 * Loads the data that must exist before a tariff screen opens, then tells the view model where to
 * route. Each public method subscribes to an interactor call on the work scheduler and observes
 * the result on the main scheduler. The caller's show and hide loading callbacks bracket the call.
 * On success it posts a route event through the given VMEventsDelegate, and errors go straight to
 * the error callback. Each subscription is added to the caller's DisposableDelegate, so the caller
 * owns its lifetime.
 */
package com.selmetec.youla.features.store

import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.presentation.delegate.DisposableDelegate
import com.selmetec.youla.presentation.delegate.VMEventsDelegate
import com.selmetec.youla.store.common.delegate.StorePreloadDataDelegate
import com.selmetec.youla.tariff.domain.TariffFlowInitData
import com.selmetec.youla.tariff.domain.interactors.ChargedServicesInteractor
import com.selmetec.youla.tariff.domain.interactors.TariffFlowInteractor
import com.selmetec.youla.tariff.intent.TariffCreateIntent
import javax.inject.Inject

class StorePreloadDataDelegateImpl @Inject constructor(
    private val tariffFlowInteractor: TariffFlowInteractor,
    private val chargedServicesInteractor: ChargedServicesInteractor,
    private val schedulersFactory: SchedulersFactory
) : StorePreloadDataDelegate {

    /**
     * The preload is always requested with true, and isNeedClosePrev is only passed through into
     * the TariffList event.
     */
    override fun loadChargedServicesData(
        isNeedClosePrev: Boolean,
        vmEventsDelegate: VMEventsDelegate,
        disposableDelegate: DisposableDelegate,
        showLoadingCallback: () -> Unit,
        hideLoadingCallback: () -> Unit,
        errorCallback: (Throwable) -> Unit
    ) {
        // doOnSubscribe fires during subscribe, before the work starts. doAfterTerminate fires
        // after the success or error handler has run, so the route event is posted before loading
        // is hidden. It is not reached if the disposable is cleared before the call terminates.
        disposableDelegate.disposables += chargedServicesInteractor.preloadChargedServicesData(true)
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .doOnSubscribe { showLoadingChargedServices(showLoadingCallback) }
            .doAfterTerminate { hideLoadingChargedServices(hideLoadingCallback) }
            .subscribe(
                { postTariffListEvent(vmEventsDelegate, isNeedClosePrev) },
                errorCallback::invoke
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
        // A null tariffId leaves the init data without an id, and the same null later selects
        // CreateTariff rather than UpgradeTariff.
        val flowInitData = TariffFlowInitData().apply {
            tariffId?.let { this.withTariffId(it) }
        }

        disposableDelegate.disposables += tariffFlowInteractor.startFlow(flowInitData)
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .doOnSubscribe { showLoadingTariff(showLoadingCallback) }
            .doAfterTerminate { hideLoadingTariff(hideLoadingCallback) }
            .subscribe(
                { postTariffCreateEvent(tariffId, vmEventsDelegate, isNeedClosePrev) },
                errorCallback::invoke
            )
    }

    private companion object {

        /**
         * These helpers only invoke the callback they are given.
         */
        private fun showLoadingChargedServices(callback: () -> Unit) = callback()
        private fun hideLoadingChargedServices(callback: () -> Unit) = callback()

        private fun showLoadingTariff(callback: () -> Unit) = callback()
        private fun hideLoadingTariff(callback: () -> Unit) = callback()

        private fun postTariffListEvent(vmEventsDelegate: VMEventsDelegate, isNeedClosePrev: Boolean){
            vmEventsDelegate.postEvent(
                StorePreloadDataDelegate.RouteEvent.TariffList(isNeedClosePrev)
            )
        }

        private fun postTariffCreateEvent(
            tariffId: String?,
            vmEventsDelegate: VMEventsDelegate,
            isNeedClosePrev: Boolean
        ) {
            // Both routes carry a fresh empty intent, and only whether tariffId is null picks the
            // event: "42" gives UpgradeTariff and null gives CreateTariff.
            val tariffCreateIntent = TariffCreateIntent()
            if (tariffId != null) {
                vmEventsDelegate.postEvent(StorePreloadDataDelegate.RouteEvent.UpgradeTariff(tariffCreateIntent, isNeedClosePrev))
            } else {
                vmEventsDelegate.postEvent(StorePreloadDataDelegate.RouteEvent.CreateTariff(tariffCreateIntent, isNeedClosePrev))
            }
        }
    }
}
