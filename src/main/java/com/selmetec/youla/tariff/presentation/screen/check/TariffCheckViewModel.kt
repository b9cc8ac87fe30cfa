/*
 * Loads the tariff check preview from the flow interactor and exposes it as a stream of
 * TariffSettingsState. A BehaviorProcessor keeps the latest state, so any new subscriber, such as
 * a recreated fragment view, receives it immediately. UI events arrive through accept and either
 * trigger a reload or hand navigation and confirmation to the interactor.
 */
package com.selmetec.youla.tariff.presentation.screen.check

import androidx.lifecycle.ViewModel
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.tariff.domain.interactors.TariffFlowInteractor
import com.selmetec.youla.tariff.domain.interactors.TariffInteractor
import com.selmetec.youla.tariff.presentation.TariffUIEvent
import com.selmetec.youla.tariff.presentation.factory.TariffEmptyItemFactory
import com.selmetec.youla.tariff.presentation.screen.tariff_settings.TariffSettingsState
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.rxkotlin.plusAssign
import javax.inject.Inject

class TariffCheckViewModel @Inject constructor(
    private val tariffFlowInteractor: TariffFlowInteractor,
    private val emptyItemAdapter: TariffEmptyItemFactory,
    private val schedulersFactory: SchedulersFactory
) : ViewModel(), Consumer<UIEvent> {
    private val statesProcessor: BehaviorProcessor<TariffSettingsState> = BehaviorProcessor.create()
    private val disposables = CompositeDisposable()

    /**
     * Exposed as Flowable so callers can only observe states, never push them.
     */
    val states: Flowable<TariffSettingsState>
        get() = statesProcessor

    /**
     * Success state: button and items are set, throwable stays at its default.
     */
    private fun publishPreview(data: TariffInteractor.TariffPreviewData) {
        statesProcessor.onNext(TariffSettingsState(
            button = data.button,
            items = data.items
        ))
    }

    /**
     * The error is first mapped through TariffEmptyItemFactory, and the fragment passes that
     * result to the list's placeholder.
     */
    private fun publishError(e: Throwable) {
        statesProcessor.onNext(TariffSettingsState(
            throwable = emptyItemAdapter.getEmptyItem(e)
        ))
    }

    fun load() {
        // Runs on the work scheduler and delivers on main, so both publish paths push into the
        // processor from the main thread.
        disposables += tariffFlowInteractor.getTariffCheck()
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .subscribe(
                { publishPreview(it) },
                { publishError(it) }
            )
    }

    override fun onCleared() {
        // Disposing the load subscription stops a late result from publishing after the view model
        // is gone.
        disposables.clear()
        super.onCleared()
    }

    override fun accept(event: UIEvent) {
        // Events not listed here are ignored, since this when is used as a statement with no else
        // branch.
        when (event) {
            is TariffUIEvent.Refresh -> load()
            is TariffUIEvent.Back -> tariffFlowInteractor.back()
            is TariffUIEvent.AcceptEdit -> tariffFlowInteractor.onCreateTariff()
        }
    }
}
