/*
 * Backs a call-me screen. init reads the interactor type, phone and name from a bundle, and phone
 * edits update the stored number. A call-me tap validates the number before handing the normalized
 * number and the name to the interactor. States go out through a PublishProcessor, so a subscriber
 * gets only the states emitted after it subscribes.
 */
package com.selmetec.youla.presentation.viewmodels

import android.os.Bundle

import androidx.lifecycle.ViewModel

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.domain.interactors.CallMeInteractor
import com.selmetec.youla.domain.interactors.CallMeInteractorFactory
import com.selmetec.youla.paymentsheet.R
import com.selmetec.youla.presentation.CallMeUIEvents
import com.selmetec.youla.presentation.PhoneUIEvent
import com.selmetec.youla.utils.YPhoneValidator

import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

import javax.inject.Inject

class CallMeViewModel @Inject constructor(
    private val phoneNumberValidator: YPhoneValidator,
    private val callMeInteractorFactory: CallMeInteractorFactory
) : ViewModel() {

    /**
     * There is no replay, so the state sent in init is lost unless events is already subscribed.
     */
    private val processor = PublishProcessor.create<CallMeState>()
    private lateinit var callMeInteractor: CallMeInteractor

    private var phoneNumber = ""
    private var name = ""
    private var phoneHasError = false

    val events: Flowable<CallMeState>
        get() = processor

    fun init(bundle: Bundle, needUpdateState: Boolean) {
        // When this is false nothing is set, and the interactor stays uninitialized unless an
        // earlier call set it; the call-me and cancel handlers would then throw.
        if (!needUpdateState) return
        callMeInteractor = callMeInteractorFactory
            .get(bundle.getString("y_extra_key_interactor_type")!!)

        phoneNumber = bundle.getString("y_extra_key_phone_number", "")
        name = bundle.getString("y_extra_key_user_name", "")
        sendState(CallMeState(phoneNumber))
    }

    fun handleEvents(event: UIEvent) {
        when (event) {
            is PhoneUIEvent.ChangePhone -> handleChangePhone(event)
            is CallMeUIEvents.CallMePhone -> handleCallMePhone()
            is CallMeUIEvents.Cancel -> handleCancel()
        }
    }

    private fun sendState(state: CallMeState) {
        processor.onNext(state)
    }

    private fun handleChangePhone(event: PhoneUIEvent.ChangePhone) {
        phoneNumber = event.phone
        // Only the first edit after a failed check resets the colour. An invalid tap sets the
        // flag, the next keystroke emits one primary-colour state, and later keystrokes emit none.
        // The reset state has no number, so isDataState is false.
        if (phoneHasError) {
            sendState(CallMeState(textColor = R.color.primary_text))
        }
        phoneHasError = false
    }

    private fun handleCallMePhone() {
        phoneHasError = !phoneNumberValidator.isValidNumber(phoneNumber)
        if (phoneHasError) {
            sendState(CallMeState(textColor = R.color.red_primary))
        } else {
            callMeInteractor.acceptCallMe(
                phoneNumberValidator.normalizeNumber(phoneNumber),
                name
            )
        }
    }

    private fun handleCancel() {
        callMeInteractor.cancelCallMe()
    }
}
