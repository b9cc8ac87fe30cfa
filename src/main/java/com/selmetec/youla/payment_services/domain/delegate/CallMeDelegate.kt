/*
 * Runs the call-me request on behalf of a view model and reports its progress as events through
 * VMEventsDelegate. sendCallMe runs the request on the work scheduler and handles results on main.
 * It posts Loading(true) when subscribed and Loading(false) when the request ends. On success it
 * invokes the caller's callback and posts a Toast with a string resource; on failure it posts an
 * Error wrapping the throwable.
 */
package com.selmetec.youla.payment_services.domain.delegate

import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.models.events.Loading
import com.selmetec.youla.models.events.Toast
import com.selmetec.youla.payment_services.R
import com.selmetec.youla.payment_services.data.repository.CallMeRepository
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.presentation.delegate.DisposableDelegate
import com.selmetec.youla.presentation.delegate.VMEventsDelegate
import com.selmetec.youla.utils.rx.SchedulersFactory
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class CallMeDelegate @Inject constructor(
        private val callMeRepository: CallMeRepository,
        private val schedulersFactory: SchedulersFactory,
        private val resourceProvider: ResourceProvider) {

    /**
     * The unused parameters let these helpers take the values passed to doOnSubscribe and
     * doOnEvent.
     */
    private fun showLoading(vmDelegate: VMEventsDelegate,
                            @Suppress("UNUSED_PARAMETER") disposable: Disposable) {
        vmDelegate.postEvent(Loading(true))
    }

    private fun hideLoading(vmDelegate: VMEventsDelegate,
                            @Suppress("UNUSED_PARAMETER") e: Throwable?) {
        vmDelegate.postEvent(Loading(false))
    }

    private fun onCallMeSuccess(successCallback: () -> Unit,
                                vmDelegate: VMEventsDelegate,
                                callMeDelegate: CallMeDelegate) {
        successCallback.invoke()
        vmDelegate.postEvent(
                Toast(callMeDelegate.resourceProvider.getString(R.string.call_me_success_message)))
    }

    private fun onCallMeError(vmDelegate: VMEventsDelegate, e: Throwable) {
        vmDelegate.postEvent(Error(e))
    }

    /**
     * doOnEvent fires on both completion and error, so Loading(false) is posted on the main
     * scheduler before either subscribe handler runs.
     */
    fun sendCallMe(disDelegate: DisposableDelegate, vmDelegate: VMEventsDelegate,
                   phone: String, name: String, category: String?, source: Int?, successCallback: () -> Unit) {
        // Every call stores its subscription in the caller's disposables under the same key,
        // SEND_CALL_ME.
        disDelegate.disposables.set(SEND_CALL_ME,
                callMeRepository.sendCallMeRequest(phone, name, category, source)
                        .subscribeOn(schedulersFactory.work)
                        .observeOn(schedulersFactory.main)
                        .doOnSubscribe { disposable -> showLoading(vmDelegate, disposable) }
                        .doOnEvent { t: Throwable? ->
                            hideLoading(vmDelegate, t)
                        }
                        .subscribe(
                                { onCallMeSuccess(successCallback, vmDelegate, this) },
                                { t: Throwable -> onCallMeError(vmDelegate, t) }
                        )
        )
    }

    companion object {
        /**
         * Key for this delegate's subscription in DisposableDelegate.disposables.
         */
        private const val SEND_CALL_ME: String = "send_call_me"
    }
}
