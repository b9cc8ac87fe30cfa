/*
 * Drives the phone-change screen: UI events update a held number and an error flag, and state
 * snapshots go out through a publish processor. Typing stores the number and resets the text
 * colour only if an error was showing. Accepting validates the stored number and either turns the
 * text red or hands the normalized number to the interactor. Cancelling just forwards to the
 * interactor.
 */
package com.selmetec.youla.presentation.view_model

import android.os.Bundle

import androidx.lifecycle.ViewModel

import com.selmetec.youla.adapter.PhoneUIEvent
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.features.vas.R
import com.selmetec.youla.utils.YPhoneValidator

import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

import javax.inject.Inject

internal class VasChangePhoneViewModel @Inject constructor(
    private val phoneNumberValidator: YPhoneValidator,
    private val changePhoneInteractor: ChangePhoneInteractor
) : ViewModel() {

    /**
     * PublishProcessor keeps no history, so states emitted before the screen subscribes to events
     * are lost.
     */
    private val processor: PublishProcessor<VasChangePhoneState> = PublishProcessor.create()
    private var phoneNumber: String = ""

    private var phoneHasError: Boolean = false

    val events: Flowable<VasChangePhoneState> get() = processor

    fun init(bundle: Bundle, needUpdateState: Boolean) {
        // When false, neither the held number nor the screen state changes.
        if (!needUpdateState) return
        phoneNumber = bundle.getString("y_extra_key_phone_number", "")
        sendState(VasChangePhoneState(phoneNumber = phoneNumber))
    }

    fun handleEvents(event: UIEvent) {
        when (event) {
            is PhoneUIEvent.ChangePhone -> handleChangePhone(event)
            is PhoneUIEvent.AcceptChangePhone -> handleAcceptPhone(event)
            is PhoneUIEvent.CancelChangePhone -> handleCancelPhone(event)
        }
    }

    private fun sendState(state: VasChangePhoneState) = processor.onNext(state)

    private fun handleChangePhone(event: PhoneUIEvent.ChangePhone) {
        phoneNumber = event.phone
        // Emits only when leaving an error state, so ordinary typing produces no new states.
        if(phoneHasError) sendState(VasChangePhoneState(textColor = R.color.primary_text))
        phoneHasError = false
    }

    private fun handleAcceptPhone(event: PhoneUIEvent.AcceptChangePhone) {
        phoneHasError = !phoneNumberValidator.isValidNumber(phoneNumber)
        if (phoneHasError){
            sendState(VasChangePhoneState(textColor = R.color.red_primary))
        } else {
            changePhoneInteractor.acceptChangePhone(phoneNumberValidator.normalizeNumber(phoneNumber))
        }
    }

    private fun handleCancelPhone(event: PhoneUIEvent.CancelChangePhone) {
        changePhoneInteractor.cancelChangePhone()
    }
}
