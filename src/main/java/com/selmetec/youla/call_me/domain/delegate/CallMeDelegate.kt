/*
 * Sends a call-me request through the repository on the work scheduler and reports progress to the
 * view model on the main scheduler. Subscribing posts Loading(true), and completion or error posts
 * Loading(false). On success the callback runs and a success toast is posted; on failure an Error
 * event is posted. The subscription is stored in the shared disposables under a fixed key.
 */
package com.selmetec.youla.call_me.domain.delegate

import com.algorithm.youla.call_me.R
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.call_me.domain.repository.CallMeRepository
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.presentation.delegate.DisposableDelegate
import com.selmetec.youla.presentation.delegate.VMEventsDelegate
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.presentation.events.Loading
import com.selmetec.youla.presentation.events.Toast
import javax.inject.Inject

class CallMeDelegate @Inject constructor(
    private val callMeRepository: CallMeRepository,
    private val schedulersFactory: SchedulersFactory,
    private val resourceProvider: ResourceProvider
) {
    fun sendCallMe(
        disDelegate: DisposableDelegate,
        vmDelegate: VMEventsDelegate,
        phone: String,
        name: String,
        category: String? = null,
        sipUniSource: Int?,
        successCallback: () -> Unit
    ) {
        disDelegate.disposables.set(
            "send_call_me",
            callMeRepository.sendCallMeRequest(phone, name, category, sipUniSource)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe {
                    vmDelegate.postEvent(Loading(true))
                }.doOnEvent {
                    vmDelegate.postEvent(Loading(false))
                }.subscribe(
                    {
                        // The success callback runs before the toast event is posted.
                        successCallback.invoke()
                        vmDelegate.postEvent(Toast(resourceProvider.getString(R.string.call_me_success_message)))
                    }, {
                        vmDelegate.postEvent(Error(it))
                    }
                )
        )
    }
}
