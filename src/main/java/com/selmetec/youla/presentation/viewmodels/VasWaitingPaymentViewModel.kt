/*
 * Drives the waiting-payment popup in the same way as the success popup. Interactors are chosen by
 * a type string, and a show event is reported that is flagged as a restore when a saved bundle
 * exists. States are emitted through a BehaviorProcessor. Unlike the success popup, the item may
 * be null and restoring never throws on a missing one. A second subscription turns a Close event
 * into a state with isClose set.
 */
package com.selmetec.youla.presentation.viewmodels

import android.os.Bundle

import androidx.lifecycle.ViewModel

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.domain.interactors.AnalyticsInteractor
import com.selmetec.youla.domain.interactors.AnalyticsInteractorFactory
import com.selmetec.youla.domain.interactors.PopupInteractor
import com.selmetec.youla.domain.interactors.PopupInteractorFactory
import com.selmetec.youla.payment_services.models.AnalyticEvents
import com.selmetec.youla.models.presentation.VasPopupWaitingPaymentItem
import com.selmetec.youla.presentation.PopupUIEvents
import com.selmetec.youla.utils.rx.SchedulersFactory

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor

import javax.inject.Inject

class VasWaitingPaymentViewModel @Inject constructor(
        private val interactorFactory: PopupInteractorFactory,
        private val analyticsInteractorFactory: AnalyticsInteractorFactory,
        private val schedulersFactory: SchedulersFactory
) : ViewModel() {

    private lateinit var analyticInteractor: AnalyticsInteractor

    private lateinit var interactor: PopupInteractor

    /**
     * Replays the latest state, so a late subscriber to getEvent still sees either the current
     * item or the close request.
     */
    private val processor = BehaviorProcessor.create<VasWaitingPaymentState>()

    private val disposables = CompositeDisposable()

    private var data: VasPopupWaitingPaymentItem? = null

    fun getEvent(): Flowable<VasWaitingPaymentState> = processor

    /**
     * Subscribes before restoring the saved item, so both paths feed the same processor.
     */
    fun init(arguments: Bundle, savedInstanceState: Bundle?) {
        analyticInteractor = analyticsInteractorFactory.get(arguments.getString(EXTRA_KEY_INTERACTOR_TYPE)!!)
        interactor = interactorFactory.get(arguments.getString(EXTRA_KEY_INTERACTOR_TYPE)!!)
        analyticInteractor.handleAnalyticEvent(AnalyticEvents.ShowPopup(savedInstanceState != null))
        subscribe()
        savedInstanceState?.let {
            data = it.getParcelable(DATA)
            // Emits even when the bundle held no item, yielding a state whose data is null.
            processor.onNext(VasWaitingPaymentState(data))
        }
    }

    fun save(outState: Bundle) {
        outState.putParcelable(DATA, data)
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    fun handleEvents(event: UIEvent) {
        // Requires init to have run first, since interactor is lateinit.
        if (event is PopupUIEvents.MoveBack) interactor.back()
    }

    private fun subscribe() {
        // Takes only WaitingPaymentPopup events. Each one replaces data and emits it.
        disposables.add(interactor.uiEvents
                .observeOn(schedulersFactory.main)
                .ofType(PopupUIEvents.WaitingPaymentPopup::class.java)
                .subscribeOn(schedulersFactory.main)
                .subscribe {
                    data = it.data
                    processor.onNext(VasWaitingPaymentState(data))
                })

        // Filters to PopupUIEvents, then reacts only to Close. The emitted state has data null and
        // isClose true. The data field is left unchanged, so save still keeps the last item.
        disposables.add(interactor.uiEvents
                .observeOn(schedulersFactory.main)
                .ofType(PopupUIEvents::class.java)
                .subscribe {
                    if (it is PopupUIEvents.Close) processor.onNext(VasWaitingPaymentState(isClose = true))
                })
    }

    companion object {
        private const val EXTRA_KEY_INTERACTOR_TYPE = "y_extra_key_interactor_type"
        private const val DATA = "y_extra_key_waiting_popup_data"
    }
}
