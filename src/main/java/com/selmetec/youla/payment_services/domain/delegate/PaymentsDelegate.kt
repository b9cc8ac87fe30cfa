/*
 * Runs phone and wallet payment calls from PaymentsRepository on the work scheduler and delivers
 * results on the main scheduler. Each call posts Loading(true) to the caller's VMEventsDelegate on
 * subscribe and Loading(false) on completion or error, then invokes the matching listener. The
 * subscription is stored in the caller's DisposableDelegate under a fixed key for each payment
 * type.
 */
package com.selmetec.youla.payment_services.domain.delegate

import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.payment_services.data.repository.PaymentsRepository
import com.selmetec.youla.payment_services.models.domain.PayPhoneParams
import com.selmetec.youla.payment_services.models.domain.PayWalletParams
import com.selmetec.youla.presentation.delegate.DisposableDelegate
import com.selmetec.youla.presentation.delegate.VMEventsDelegate
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.presentation.events.Loading
import javax.inject.Inject

class PaymentsDelegate @Inject constructor(
    private val paymentsRepository: PaymentsRepository,
    private val schedulersFactory: SchedulersFactory
) {

    fun payByPhone(
        disDelegate: DisposableDelegate,
        eventsDelegate: VMEventsDelegate,
        url: String,
        params: PayPhoneParams,
        successListener: () -> Unit,
        errorListener: () -> Unit
    ) {
        // Because the key is always "phone_pay", the map holds at most one phone payment
        // subscription, and a second call replaces the earlier entry.
        disDelegate.disposables["phone_pay"] = paymentsRepository.payViaPhone(url, params)
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .doOnSubscribe { eventsDelegate.postEvent(Loading(true)) }
            .doOnEvent { eventsDelegate.postEvent(Loading(false)) }
            .subscribe(
                successListener,
                {
                    // doOnEvent has already posted Loading(false) by this point, and the Error
                    // event is posted before errorListener runs, so observers see the failure
                    // first.
                    eventsDelegate.postEvent(Error(it))
                    errorListener()
                }
            )
    }

    fun payByWallet(
        disDelegate: DisposableDelegate,
        eventsDelegate: VMEventsDelegate,
        url: String,
        params: PayWalletParams,
        successListener: () -> Unit,
        errorListener: () -> Unit
    ) {
        disDelegate.disposables["wallet_pay"] = paymentsRepository.payViaWallet(url, params)
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .doOnSubscribe { eventsDelegate.postEvent(Loading(true)) }
            .doOnEvent { eventsDelegate.postEvent(Loading(false)) }
            .subscribe(
                successListener,
                {
                    eventsDelegate.postEvent(Error(it))
                    errorListener()
                }
            )
    }
}
