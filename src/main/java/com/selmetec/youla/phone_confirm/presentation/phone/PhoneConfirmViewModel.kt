/*
 * Turns a submit UI event into a phone confirmation API call, and turns its outcome into events.
 * accept keeps only SubmitPhone events. submitPhone runs the request on the work scheduler,
 * handles results on main, and brackets the call with Loading(true) and Loading(false). A success
 * posts a route event to code confirmation, and a failure posts Error.
 */
package com.selmetec.youla.phone_confirm.presentation.phone

import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.phone_confirm.data.api.PhoneConfirmApi
import com.selmetec.youla.phone_confirm.data.dto.PhoneConfirmTypeDto
import com.selmetec.youla.phone_confirm.presentation.PhoneConfirmRouterEvent
import com.selmetec.youla.phone_confirm.presentation.PhoneConfirmUiEvent
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.presentation.events.Loading
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.ViewState
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.resume.domain.provider.ResumeAnalyticsProvider
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class PhoneConfirmViewModel @Inject constructor(
	private val phoneConfirmApi: PhoneConfirmApi,
	private val schedulersFactory: SchedulersFactory,
	private val analytics: ResumeAnalyticsProvider
) : BaseVm<ViewState>() {

	private fun submitPhone(phone: String){
		disposables += phoneConfirmApi.askConfirmPhone(phone)
				.subscribeOn(schedulersFactory.work)
				.observeOn(schedulersFactory.main)
				.doOnSubscribe(this::onConfirmRequestStart)
				.doAfterTerminate(this::onConfirmRequestEnd)
				.subscribe(
					this::openCodeConfirm,
					this::postError
				)
	}

	private fun onConfirmRequestStart(smth: Disposable) {
		analytics.confirmPhoneClick()
		postEvent(Loading(true))
	}

	private fun onConfirmRequestEnd() = postEvent(Loading(false))

	private fun openCodeConfirm(dto: PhoneConfirmTypeDto){
		// The phone passed on is the one in the response, not the submitted string.
		postEvent(PhoneConfirmRouterEvent.OpenCodeConfirmFragment(dto.phone))
	}

	private fun postError(e: Throwable){
		postEvent(Error(e))
	}

	override fun accept(uiEvent: UIEvent?) {
		(uiEvent as? PhoneConfirmUiEvent.SubmitPhone)?.let {
			submitPhone(it.phone)
		}
	}
}
