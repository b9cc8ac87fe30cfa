/*
 * Contract for loading store service and tariff data, where the caller passes its event and
 * disposable delegates along with callbacks to show loading, hide loading and report errors. The
 * nested route events describe tariff screens to open.
 */
package com.selmetec.youla.store.common.delegate

import com.selmetec.youla.presentation.delegate.DisposableDelegate
import com.selmetec.youla.presentation.delegate.VMEventsDelegate
import com.selmetec.youla.presentation.intent.YIntent

interface StorePreloadDataDelegate {
    fun loadChargedServicesData(
        isNeedClosePrev: Boolean,
        vmEventsDelegate: VMEventsDelegate,
        disposableDelegate: DisposableDelegate,
        showLoadingCallback: () -> Unit,
        hideLoadingCallback: () -> Unit,
        errorCallback: (Throwable) -> Unit
    )

    fun loadTariffData(
        tariffId: String?,
        isNeedClosePrev: Boolean,
        vmEventsDelegate: VMEventsDelegate,
        disposableDelegate: DisposableDelegate,
        showLoadingCallback: () -> Unit,
        hideLoadingCallback: () -> Unit,
        errorCallback: (Throwable) -> Unit
    )

    /**
     * Every event carries isNeedClosePrev, defaulting to false; CreateTariff and UpgradeTariff
     * also carry the YIntent to open.
     */
    sealed class RouteEvent : com.selmetec.youla.presentation.events.RouteEvent {
        class TariffList(val isNeedClosePrev: Boolean = false) : RouteEvent()
        class CreateTariff(
            val intent: YIntent,
            val isNeedClosePrev: Boolean = false
        ) : RouteEvent()

        class UpgradeTariff(
            val intent: YIntent,
            val isNeedClosePrev: Boolean = false
        ) : RouteEvent()
    }
}
