/*
 * Reacts to web payment outcomes by posting events through the delegated EventsDelegate. back and
 * cancelRetry only post Back. successWebPay first posts a tariff refresh and then Back, so the
 * refresh goes out before the screen is left.
 */
package com.selmetec.youla.tariff.domain.interactors

import com.selmetec.youla.di.scope.payments.PaymentsServicesScope
import com.selmetec.youla.payment_services.domain.interactors.WebViewPaymentInteractor
import com.selmetec.youla.presentation.delegate.EventsDelegate
import com.selmetec.youla.tariff.domain.router.TariffRoute
import com.selmetec.youla.tariff.presentation.TariffServiceEvent
import com.selmetec.youla.utils.delegates.EventsDelegateImpl

import javax.inject.Inject

@PaymentsServicesScope
class PayWebViewInteractorImpl @Inject constructor(
) : WebViewPaymentInteractor, EventsDelegate by EventsDelegateImpl() {

    override fun back() {
        postEvent(TariffRoute.Back())
    }

    override fun successWebPay() {
        postEvent(TariffServiceEvent.RefreshTariff())
        postEvent(TariffRoute.Back())
    }

    override fun retry() {}

    override fun cancelRetry() {
        postEvent(TariffRoute.Back())
    }
}
