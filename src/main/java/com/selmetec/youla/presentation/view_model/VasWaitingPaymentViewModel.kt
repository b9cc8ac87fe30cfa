/*
 * Holds the waiting-payment popup state and pushes it to the view through a BehaviorProcessor,
 * which replays the latest state to late subscribers. Two subscriptions on the interactor's UI
 * event stream feed it: WaitingPaymentPopup events set the item, and targeted Close events emit a
 * closing state. The item can also be restored from a Bundle in init, and save writes it back
 * under the same key. MoveBack is forwarded to the interactor's back, and both subscriptions are
 * disposed in onCleared.
 */
package com.selmetec.youla.presentation.view_model

import com.selmetec.youla.presentation.adapters.CommonUIEvent
import android.os.Bundle

import androidx.lifecycle.ViewModel

import com.selmetec.youla.adapter.VasUIEvent
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.domain.VasFlowInteractor
import com.selmetec.youla.models.presentation.VasPopupWaitingPaymentItem
import com.selmetec.youla.utils.rx.SchedulersFactory

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor

import javax.inject.Inject

class VasWaitingPaymentViewModel @Inject constructor(
    private val flowInteractor: VasFlowInteractor,
    schedulersFactory: SchedulersFactory
) : ViewModel() {

    private val processor: BehaviorProcessor<VasWaitingPaymentState> = BehaviorProcessor.create()
    val event: Flowable<VasWaitingPaymentState> = processor

    /**
     * Stays nullable all the way through; a null item goes into the state unchanged.
     */
    private var data: VasPopupWaitingPaymentItem? = null

    private val disposables: CompositeDisposable = CompositeDisposable()

    init {
        disposables.add(
            flowInteractor.uiEvents
                .observeOn(schedulersFactory.main)
                .ofType(VasUIEvent.WaitingPaymentPopup::class.java)
                .subscribeOn(schedulersFactory.main)
                .subscribe {
                    data = it.data
                    processor.onNext(VasWaitingPaymentState(data))
                }
        )
        // Second subscription on the same stream, aimed at closing rather than data.
        disposables.add(
            flowInteractor.uiEvents
                .observeOn(schedulersFactory.main)
                .ofType(CommonUIEvent.Targeted::class.java)
                // only events aimed at the waiting-payment screen
                .filter { it.targetScreen == -4 }
                .subscribe {
                    // Of the targeted events that pass the filter, only Close changes state. The
                    // closing state carries the default null item with isClose true, so the view
                    // has to check isClose before it reads data.
                    if (it is VasUIEvent.Close) {
                        processor.onNext(VasWaitingPaymentState(isClose = true))
                    }
                }
        )
    }

    fun init(savedInstanceState: Bundle?) {
        // Analytics receives true when the popup is restored and false on a first show, the same
        // as on the success screen.
        flowInteractor.analyticDelegate.analyticShowPopup(savedInstanceState != null)
        if (savedInstanceState != null) {
            data = savedInstanceState.getParcelable("y_extra_key_waiting_popup_data")
            processor.onNext(VasWaitingPaymentState(data))
        }
    }

    fun save(outState: Bundle) {
        outState.putParcelable("y_extra_key_waiting_popup_data", data)
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    fun handleEvents(event: UIEvent) {
        return when (event) {
            is VasUIEvent.MoveBack -> handle()
            else ->  {  }
        }
    }

    private fun handle() {
        flowInteractor.back()
    }
}
