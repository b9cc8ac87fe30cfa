/*
 * Drives the success-payment popup. init picks an analytics interactor and a popup interactor by
 * the same type string from the arguments and reports that the popup was shown. It then listens to
 * the popup interactor's uiEvents for PaidPopup events, and on a restore it also re-emits the item
 * saved earlier. Each item is stored in data and pushed through a BehaviorProcessor, which
 * getEvent exposes to the view. save writes data back into the bundle. init must run before
 * handleEvents, because both interactors are lateinit.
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
import com.selmetec.youla.models.presentation.VasPopupSuccessPaymentItem
import com.selmetec.youla.presentation.PopupUIEvents
import com.selmetec.youla.utils.rx.SchedulersFactory

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor

import javax.inject.Inject

class VasSuccessPaymentViewModel @Inject constructor(
        private val interactorFactory: PopupInteractorFactory,
        private val analyticsInteractorFactory: AnalyticsInteractorFactory,
        private val schedulersFactory: SchedulersFactory
) : ViewModel() {

    private lateinit var analyticInteractor: AnalyticsInteractor

    private lateinit var interactor: PopupInteractor

    /**
     * A BehaviorProcessor replays its latest state to each new subscriber, so a view that
     * subscribes to getEvent after init still receives the current item.
     */
    private val processor = BehaviorProcessor.create<VasSuccessPaymentState>()

    private val disposables = CompositeDisposable()

    /**
     * Holds the last item shown, so that save can put it into the bundle.
     */
    private var data: VasPopupSuccessPaymentItem? = null

    fun getEvent(): Flowable<VasSuccessPaymentState> = processor

    fun init(arguments: Bundle, savedInstanceState: Bundle?) {
        // Both interactors use the same key. The !! throws if the arguments lack it.
        analyticInteractor = analyticsInteractorFactory.get(arguments.getString(EXTRA_KEY_INTERACTOR_TYPE)!!)
        interactor = interactorFactory.get(arguments.getString(EXTRA_KEY_INTERACTOR_TYPE)!!)
        // The flag is true only when the popup is being restored from saved state.
        analyticInteractor.handleAnalyticEvent(AnalyticEvents.ShowPopup(savedInstanceState != null))
        subscribe()
        savedInstanceState?.let {
            data = it.getParcelable(DATA)
            // The !! requires the restored bundle to hold an item. A missing one throws here.
            processor.onNext(VasSuccessPaymentState(data!!))
        }
    }

    fun save(outState: Bundle) {
        outState.putParcelable(DATA, data)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes the uiEvents subscription made in subscribe.
        disposables.clear()
    }

    fun handleEvents(event: UIEvent) {
        // Events other than MoveBack are ignored.
        if (event is PopupUIEvents.MoveBack) interactor.back()
    }

    private fun subscribe() {
        // Only PaidPopup events pass the filter. Each one replaces data and emits a fresh state.
        disposables.add(interactor.uiEvents
                .subscribeOn(schedulersFactory.main)
                .ofType(PopupUIEvents.PaidPopup::class.java)
                .observeOn(schedulersFactory.main)
                .subscribe {
                    data = it.data
                    processor.onNext(VasSuccessPaymentState(data!!))
                })
    }

    companion object {
        private const val EXTRA_KEY_INTERACTOR_TYPE = "y_extra_key_interactor_type"
        private const val DATA = "y_extra_key_success_popup_data"
    }
}
