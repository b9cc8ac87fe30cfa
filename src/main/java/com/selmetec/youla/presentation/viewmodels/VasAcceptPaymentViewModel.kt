/*
 * Drives an accept-payment popup. init picks the analytics and popup interactors by the same
 * bundle key, logs the show and subscribes to the interactor's AcceptPopup events. After
 * recreation it also restores the last popup data from the saved bundle. Each new data value is
 * kept in data for save and pushed as a state, and MoveBack is forwarded to the interactor.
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
import com.selmetec.youla.models.presentation.VasPopupAcceptPaymentItem
import com.selmetec.youla.presentation.PopupUIEvents
import com.selmetec.youla.utils.rx.SchedulersFactory

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor

import javax.inject.Inject

class VasAcceptPaymentViewModel @Inject constructor(
    private val interactorFactory: PopupInteractorFactory,
    private val analyticsInteractorFactory: AnalyticsInteractorFactory,
    private val schedulersFactory: SchedulersFactory
) : ViewModel() {

    /**
     * BehaviorProcessor replays the latest state, so a view that subscribes after init still
     * receives it.
     */
    private val processor = BehaviorProcessor.create<VasAcceptPaymentState>()
    private val disposables = CompositeDisposable()

    private lateinit var interactor: PopupInteractor
    private lateinit var analyticInteractor: AnalyticsInteractor
    /**
     * Last popup data received or restored, written out by save; it stays null until the first
     * AcceptPopup arrives or a restore happens.
     */
    private var data: VasPopupAcceptPaymentItem? = null

    val event: Flowable<VasAcceptPaymentState>
        get() = processor

    fun init(arguments: Bundle, savedInstanceState: Bundle?) {
        analyticInteractor = analyticsInteractorFactory
                .get(arguments.getString("y_extra_key_interactor_type")!!)
        interactor = interactorFactory
                .get(arguments.getString("y_extra_key_interactor_type")!!)
        // The flag tells analytics whether the popup is being recreated rather than shown for the
        // first time.
        analyticInteractor.handleAnalyticEvent(AnalyticEvents.ShowPopup(savedInstanceState != null))
        subscribe()
        // With no saved bundle nothing is emitted here, and the first state comes from the
        // interactor.
        if (savedInstanceState != null) {
            savedInstanceState.getParcelable<VasPopupAcceptPaymentItem>("y_extra_key_accept_popup_data")?.let {
                data = it
                processor.onNext(VasAcceptPaymentState(it))
            }
        }
    }

    fun save(outState: Bundle) {
        // Stores null when no popup data has been received yet.
        outState.putParcelable("y_extra_key_accept_popup_data", data)
    }

    override fun onCleared() {
        super.onCleared()
        // Ends the uiEvents subscription so it no longer writes into this cleared view model.
        disposables.clear()
    }

    fun handleEvents(event: UIEvent) {
        when (event) {
            is PopupUIEvents.MoveBack -> {
                interactor.back()
            }
        }
    }

    private fun subscribe() {
        disposables.add(interactor.uiEvents
                .subscribeOn(schedulersFactory.main)
                .ofType(PopupUIEvents.AcceptPopup::class.java)
                .subscribeOn(schedulersFactory.main)
                .subscribe { popup ->
                    data = popup.data
                    processor.onNext(VasAcceptPaymentState(data!!))
                })
    }
}
