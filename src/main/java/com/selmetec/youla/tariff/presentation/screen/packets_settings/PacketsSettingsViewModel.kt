/*
 * Loads the package preview from PacketsFlowInteractor and republishes it as PacketsSettingsState
 * through a BehaviorProcessor, so a late subscriber still receives the latest state. init stores
 * the change-params flag, starts listening for RefreshPackage events that trigger a reload, and
 * starts the first load. UI events passed to accept become interactor calls, and onCleared
 * releases the subscriptions.
 */
package com.selmetec.youla.tariff.presentation.screen.packets_settings

import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.tariff.domain.interactors.PacketsFlowInteractor
import com.selmetec.youla.tariff.presentation.TariffUIEvent
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.utils.rx.transform
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.SerialDisposable
import io.reactivex.functions.Consumer
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.rxkotlin.plusAssign
import javax.inject.Inject

class PacketsSettingsViewModel @Inject constructor(
        private val flowInteractor: PacketsFlowInteractor,
        private val schedulersFactory: SchedulersFactory
) : ViewModel(), Consumer<UIEvent> {
    
    private val compositeDisposable = CompositeDisposable()
    private val eventsDisposable = SerialDisposable()
    private val processor: BehaviorProcessor<PacketsSettingsState> = BehaviorProcessor.create()
    /**
     * Overwritten by init from the arguments and read by each load.
     */
    private var enableChangeParams = true

    val states: Flowable<PacketsSettingsState>
        get() = processor

    fun init(args: Bundle) {
        this.enableChangeParams = args.getBoolean("y_extra_key_package_settings_enable_change_params")
        // SerialDisposable.set disposes the previous listener, so calling init again on view
        // recreation keeps only one refresh subscription.
        eventsDisposable.set(flowInteractor.uiEvents.subscribe {
            if (it is TariffUIEvent.RefreshPackage) {
                load()
            }
        })
        load()
    }

    override fun onCleared() {
        eventsDisposable.dispose()
        compositeDisposable.dispose()
        super.onCleared()
    }
    
    /**
     * Any event other than these four is ignored.
     */
    override fun accept(event: UIEvent) {
        when (event) {
            is TariffUIEvent.Back -> flowInteractor.back()
            is TariffUIEvent.ActionSelectPackage -> flowInteractor.reselectedData(event.alias)
            is TariffUIEvent.AcceptEdit -> flowInteractor.onCreatePacket()
            is TariffUIEvent.Offer -> flowInteractor.onOfferClicked(event.url)
        }
    }

    private fun load() {
        // Each call adds a new subscription to compositeDisposable, which is disposed only in
        // onCleared.
        compositeDisposable += flowInteractor.getPackagePreview(enableChangeParams)
                .transform(schedulersFactory)
                .subscribe(
                {
                    processor.onNext(PacketsSettingsState(it.items, it.offer))
                },
                {
                    // On failure an empty state is emitted. Its null items make the fragment skip
                    // rendering, so the screen keeps what it showed before.
                    processor.onNext(PacketsSettingsState())
                })
    }
}
