/*
 * Backs a call-me dialog: accept routes UI events to handlers that keep phone, name and
 * sipUniSource in fields and post view states or service events. An Init event must come first,
 * filling the fields from the bundle. A call-me click then validates the phone and either shows
 * the error colour or sends the normalized number through CallMeDelegate, posting a success event
 * from its callback.
 */
package com.selmetec.youla.call_me.presentation

import android.os.Build
import android.os.Bundle
import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.call_me.domain.delegate.CallMeDelegate
import com.selmetec.youla.call_me.presentation.model.CallMeDialogData
import com.selmetec.youla.call_me.presentation.model.CallMeServiceEvent
import com.selmetec.youla.call_me.presentation.model.CallMeUiEvent
import com.selmetec.youla.call_me.presentation.model.CallMeViewState
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.PhoneUIEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.utils.YPhoneValidator
import com.selmetec.youla.presentation.viewmodel.BaseVm
import javax.inject.Inject

class CallMeViewModel @Inject constructor(
	private val phoneNumberValidator: YPhoneValidator,
	private val callMeDelegate: CallMeDelegate
) : BaseVm<CallMeViewState>() {

	private var phone: String = ""
	private var name: String = ""
	private var sipUniSource: Int? = null
	/**
	 * True only between a failed submit and the next phone change, so changePhone restores the
	 * primary colour just once.
	 */
	private var invalidNumber = false

	private fun submitCallMe() {
		val isValid = phoneNumberValidator.isValidNumber(phone).also {
			invalidNumber = !it
		}

		if (!isValid) {
			// The new state carries only the error colour; phoneNumber stays at its null default.
			postViewState(CallMeViewState(textColor = R.color.text_error))
			return
		}

		// The field keeps the raw input; only the value sent is normalized.
		callMeDelegate.sendCallMe(
			disDelegate = this,
			vmDelegate = this,
			phone = phoneNumberValidator.normalizeNumber(phone),
			name = name,
			sipUniSource = sipUniSource
		) {
			notifySuccess()
		}
	}

	private fun cancel() {
		postEvent(CallMeServiceEvent.Cancel())
	}

	private fun changePhone(phone: String) {
		this.phone = phone
		// Убираем подсветку, если начинает вводить номер
		if (invalidNumber) {
			postViewState(CallMeViewState(textColor = R.color.text_primary))
		}
		invalidNumber = false
	}

	private fun applyInitData(bundle: Bundle) {
		val argsData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			bundle.getParcelable(
				CallMeDialogData::class.simpleName,
				CallMeDialogData::class.java
			)
		} else {
			bundle.getParcelable<CallMeDialogData>(CallMeDialogData::class.simpleName)
		}!!
		phone = argsData.phone
		name = argsData.name
		sipUniSource = argsData.sipUniSource
		postViewState(CallMeViewState(phoneNumber = phone))
	}

	private fun notifySuccess() {
		postEvent(CallMeServiceEvent.SuccessfullySend())
	}

	override fun accept(event: UIEvent) {
		when (event) {
			is PhoneUIEvent.ChangePhone -> changePhone(event.phone)
			is BaseUiEvent.Init -> applyInitData(event.bundle)
			is CallMeUiEvent.OnCallMeButtonClick -> submitCallMe()
			is CallMeUiEvent.OnCancelButtonClick -> cancel()
		}
	}
}
