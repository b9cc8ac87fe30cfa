/*
 * Drives the call-me dialog for payment services within PaymentsServicesScope. acceptCallMe
 * forwards the phone, name and source to CallMeDelegate. Its trailing callback closes the dialog
 * and shows a toast through the delegated EventsDelegate. cancelCallMe and close only post a
 * dialog removal, while back and retry do nothing.
 */
package com.selmetec.youla.tariff.domain.interactors

import com.algorithm.youla.call_me.R
import com.selmetec.youla.call_me.domain.delegate.CallMeDelegate
import com.selmetec.youla.di.scope.payments.PaymentsServicesScope
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.payment_services.domain.interactors.CallMeInteractor
import com.selmetec.youla.payment_services.domain.interactors.WalletPaymentServicesInteractor
import com.selmetec.youla.presentation.delegate.DisposableDelegate
import com.selmetec.youla.presentation.delegate.EventsDelegate
import com.selmetec.youla.presentation.events.Toast
import com.selmetec.youla.tariff.domain.router.TariffRoute
import com.selmetec.youla.utils.delegates.DisposableDelegateImpl
import com.selmetec.youla.utils.delegates.EventsDelegateImpl
import javax.inject.Inject

@PaymentsServicesScope
class CallMeInteractorImpl @Inject constructor(
    private val resourceProvider: ResourceProvider,
    val callMeDelegate: CallMeDelegate
) : CallMeInteractor,
    WalletPaymentServicesInteractor,
    EventsDelegate by EventsDelegateImpl(),
    DisposableDelegate by DisposableDelegateImpl() {

    override fun acceptCallMe(phone: String, name: String, sipUniSource: Int?) {
        // The instance is passed as both of the first two arguments, since it implements both
        // EventsDelegate and DisposableDelegate. The fifth argument is always null, and
        // sipUniSource is forwarded unchanged even when it is null.
        callMeDelegate.sendCallMe(
            this,
            this,
            phone,
            name,
            null,
            sipUniSource
        ) {
            // The dialog removal is posted before the success toast, so observers receive the
            // route event first.
            postEvent(TariffRoute.RemoveDialog())
            postEvent(
                Toast(
                    resourceProvider.getString(
                        R.string.call_me_success_message
                    )
                )
            )
        }
    }

    override fun cancelCallMe() {
        postEvent(TariffRoute.RemoveDialog())
    }

    override fun close() {
        postEvent(TariffRoute.RemoveDialog())
    }

    override fun back() {}

    override fun retry() {}
}
