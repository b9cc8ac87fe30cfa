/*
 * Holds the data for a successful-payment popup and pushes it to the view through a
 * BehaviorProcessor. The popup item comes from one of two places: PaidPopup events on the
 * interactor's UI event stream, or a Bundle restored in init. save writes the item back under the
 * same key, so it survives recreation. MoveBack events are forwarded to the interactor's back, and
 * the event subscription is disposed in onCleared.
 */
package com.selmetec.youla.presentation.view_model

import android.os.Bundle

import androidx.lifecycle.ViewModel

import com.selmetec.youla.adapter.VasUIEvent
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.domain.VasFlowInteractor
import com.selmetec.youla.models.presentation.VasPopupSuccessPaymentItem
import com.selmetec.youla.utils.rx.SchedulersFactory

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor

import javax.inject.Inject

class VasSuccessPaymentViewModel @Inject constructor(
    private val flowInteractor: VasFlowInteractor,
    schedulersFactory: SchedulersFactory
) : ViewModel() {

    /**
     * BehaviorProcessor replays the latest state to each new subscriber, so a view that subscribes
     * after the popup data arrived still renders it.
     */
    private val processor: BehaviorProcessor<VasSuccessPaymentState> = BehaviorProcessor.create()
    val event: Flowable<VasSuccessPaymentState> = processor

    /**
     * Last popup item seen, from an event or a restore; save persists exactly this value.
     */
    private var data: VasPopupSuccessPaymentItem? = null

    private val disposables: CompositeDisposable = CompositeDisposable()

    init {
        // Only PaidPopup events pass ofType; each one replaces the stored item and emits a fresh
        // state.
        disposables.add(
            flowInteractor.uiEvents
                .subscribeOn(schedulersFactory.main)
                .ofType(VasUIEvent.PaidPopup::class.java)
                .observeOn(schedulersFactory.main)
                .subscribe {
                    data = it.data
                    processor.onNext(VasSuccessPaymentState(successPaymentData = data!!))
                }
        )
    }

    fun init(savedInstanceState: Bundle?) {
        // Analytics receives true when the popup is being restored and false on a first show.
        flowInteractor.analyticDelegate.analyticShowPopup(savedInstanceState != null)
        if (savedInstanceState != null) {
            // Reads the key that save writes, so a save followed by a restore returns the same
            // item.
            data = savedInstanceState.getParcelable("y_extra_key_success_popup_data")
            processor.onNext(VasSuccessPaymentState(successPaymentData = data!!))
        }
    }

    fun save(outState: Bundle) {
        outState.putParcelable("y_extra_key_success_popup_data", data)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing the interactor subscription here stops events from reaching a ViewModel that
        // is already cleared.
        disposables.clear()
    }

    /**
     * Only MoveBack leads to an action; every other event falls into the empty branch and is
     * ignored.
     */
    fun handleEvents(event: UIEvent) {
        return when (event) {
            is VasUIEvent.MoveBack -> handle()
            else -> {
            }
        }
    }

    private fun handle() {
        flowInteractor.back()
    }
}
