/*
 * Loads charged service counts on creation and again on each ReloadLimits event, then publishes a
 * ChargedServicesViewState that holds only the requested tab; the loaded counts are not passed on.
 * States go out through a BehaviorProcessor, so a late subscriber still receives the latest state.
 * Failures go out as a progress-off event followed by an error event.
 */
package com.selmetec.youla.tariff.presentation.viewmodels

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.tariff.domain.interactors.ChargedServicesInteractor
import com.selmetec.youla.tariff.presentation.TariffServiceEvent
import com.selmetec.youla.tariff.presentation.TariffUIEvent
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.utils.rx.transform
import com.selmetec.youla.vm.BaseVm
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import javax.inject.Inject

class ChargedServicesViewModel @Inject constructor(
    private val interactor: ChargedServicesInteractor,
    private val schedulersFactory: SchedulersFactory
) : BaseVm() {

    private val _states = BehaviorProcessor.create<ChargedServicesViewState>()
    val states: Flowable<ChargedServicesViewState> = _states

    init {
        loadLimits()
    }

    override fun accept(event: UIEvent) {
        when (event) {
            is TariffUIEvent.ReloadLimits -> {
                // The tab from the event is carried unchanged through the load and ends up in the
                // emitted state.
                loadLimits(event.selectedTab)
            }
        }
    }

    /**
     * selectedTab defaults to -1, the same default as ChargedServicesViewState, and the init call
     * relies on it.
     */
    private fun loadLimits(selectedTab: Int = -1) {
        this += interactor
            .loadChargedServicesCounts()
            .transform(schedulersFactory)
            .subscribe(
                { showFragments(selectedTab) },
                ::showError
            )
    }

    private fun sendState(state: ChargedServicesViewState) {
        _states.onNext(state)
    }

    private fun showFragments(selectedTab: Int) {
        sendState(ChargedServicesViewState(selectedTab))
    }

    private fun showError(throwable: Throwable) {
        postEvent(TariffServiceEvent.Progress(false))
        postEvent(TariffServiceEvent.Error(throwable))
    }
}
