/*
 * Drives the popup shown while a payment is pending. init uses one type string from the arguments
 * to choose an analytics interactor, a popup interactor and an events delegate, then reports that
 * the popup was shown. getServiceEvents merges the delegate's service events into the base stream,
 * and accept sends back presses to the popup interactor. init must run before either of them,
 * because both read fields that only init sets.
 */
package com.selmetec.youla.payment_services.presentation.viewmodels

import android.os.Bundle
import com.selmetec.youla.payment_services.domain.interactors.AnalyticsInteractor
import com.selmetec.youla.payment_services.domain.interactors.AnalyticsInteractorFactory
import com.selmetec.youla.payment_services.domain.interactors.PaymentsEventsDelegateFactory
import com.selmetec.youla.payment_services.domain.interactors.PopupInteractor
import com.selmetec.youla.payment_services.domain.interactors.PopupInteractorFactory
import com.selmetec.youla.payment_services.models.AnalyticEvents
import com.selmetec.youla.presentation.delegate.VMEventsDelegate
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.ViewState
import com.selmetec.youla.presentation.viewmodel.BaseVm
import io.reactivex.Flowable
import javax.inject.Inject

class VasWaitingPaymentViewModel @Inject constructor(
  private val interactorFactory: PopupInteractorFactory,
  private val eventsDelegateFactory: PaymentsEventsDelegateFactory,
  private val analyticsInteractorFactory: AnalyticsInteractorFactory
) : BaseVm<ViewState>() {

  private lateinit var interactor: PopupInteractor
  private lateinit var analyticInteractor: AnalyticsInteractor
  private lateinit var eventsDelegate: VMEventsDelegate

  /**
   * eventsDelegate is read here, so calling this before init throws
   * UninitializedPropertyAccessException.
   */
  override fun getServiceEvents(): Flowable<ServiceEvent> {
    return super.getServiceEvents()
      .mergeWith(eventsDelegate.getServiceEvents())
  }

  fun init(arguments: Bundle, savedInstanceState: Bundle?) {
    // The same type string selects all three collaborators, so they always match each other; a
    // missing key throws on the !! before any field is assigned.
    val interactorType: String = arguments.getString("y_extra_key_interactor_type")!!
    analyticInteractor = analyticsInteractorFactory.get(interactorType)
    interactor = interactorFactory.get(interactorType)
    eventsDelegate = eventsDelegateFactory.get(interactorType)
    analyticInteractor.handleAnalyticEvent(AnalyticEvents.ShowPopup(savedInstanceState != null))
  }

  override fun accept(event: UIEvent) {
    // Only Back is handled; other events are dropped.
    when (event) {
      is BaseUiEvent.Back -> interactor.back()
    }
  }
}
