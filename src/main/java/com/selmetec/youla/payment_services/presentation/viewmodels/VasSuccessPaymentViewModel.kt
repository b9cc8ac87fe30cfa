/*
 * Drives the popup shown after a successful payment. init reads one type string from the arguments
 * and uses it to choose both a popup interactor and an analytics interactor, then reports that the
 * popup was shown. After that, accept sends back presses to the popup interactor.
 */
package com.selmetec.youla.payment_services.presentation.viewmodels

import android.os.Bundle
import com.selmetec.youla.payment_services.domain.interactors.AnalyticsInteractor
import com.selmetec.youla.payment_services.domain.interactors.AnalyticsInteractorFactory
import com.selmetec.youla.payment_services.domain.interactors.PopupInteractor
import com.selmetec.youla.payment_services.domain.interactors.PopupInteractorFactory
import com.selmetec.youla.payment_services.models.AnalyticEvents
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.ViewState
import com.selmetec.youla.presentation.viewmodel.BaseVm
import javax.inject.Inject

class VasSuccessPaymentViewModel @Inject constructor(
  private val interactorFactory: PopupInteractorFactory,
  private val analyticsInteractorFactory: AnalyticsInteractorFactory
) : BaseVm<ViewState>() {

  /**
   * Both interactors are set only in init, so accept must not run before init, or the lateinit
   * access throws.
   */
  private lateinit var interactor: PopupInteractor
  private lateinit var analyticInteractor: AnalyticsInteractor

  fun init(arguments: Bundle, savedInstanceState: Bundle?) {
    analyticInteractor = analyticsInteractorFactory.get(
      arguments.getString("y_extra_key_interactor_type")!!
    )
    interactor = interactorFactory.get(
      arguments.getString("y_extra_key_interactor_type")!!
    )
    // The flag is true when savedInstanceState is non-null, which means the screen is being
    // recreated, and false on a first open.
    analyticInteractor.handleAnalyticEvent(AnalyticEvents.ShowPopup(savedInstanceState != null))
  }

  override fun accept(event: UIEvent) {
    // Only Back is handled; every other UIEvent is ignored.
    when (event) {
      is BaseUiEvent.Back -> interactor.back()
    }
  }
}
