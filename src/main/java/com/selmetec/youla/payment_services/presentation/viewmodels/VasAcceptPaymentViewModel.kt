/*
 * Backs a payment popup. init reads an interactor type string from the arguments and uses it to
 * pick both a popup interactor and an analytics interactor, then logs that the popup was shown.
 * The only event it acts on is Back, which goes to the popup interactor, so init must run before
 * any event arrives.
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

class VasAcceptPaymentViewModel @Inject constructor(
    private val interactorFactory: PopupInteractorFactory,
    private val analyticsInteractorFactory: AnalyticsInteractorFactory
) : BaseVm<ViewState>() {

    private lateinit var popupInteractor: PopupInteractor
    private lateinit var analyticsInteractor: AnalyticsInteractor

    fun init(arguments: Bundle, savedInstanceState: Bundle?) {
        // The arguments must contain this key, and the same type string selects both interactors.
        val interactorType = arguments.getString("y_extra_key_interactor_type")!!
        analyticsInteractor = analyticsInteractorFactory.get(interactorType)
        popupInteractor = interactorFactory.get(interactorType)
        // The flag is true when savedInstanceState exists, which tells a recreated popup apart
        // from a first show.
        analyticsInteractor.handleAnalyticEvent(AnalyticEvents.ShowPopup(savedInstanceState != null))
    }

    override fun accept(event: UIEvent) {
        when (event) {
            is BaseUiEvent.Back -> popupInteractor.back()
            else -> {}
        }
    }
}
