/*
 * Drives a call-me request. init reads the interactor type, phone, user name and optional source
 * from a bundle and emits the starting phone, then handleEvents routes UI events. Submitting
 * validates the phone: an invalid one emits an error-colored state with no number, otherwise the
 * normalized number goes to the interactor. Editing the phone after an error emits a state that
 * restores the primary color. init must have run before any submit or cancel, since the interactor
 * is lateinit.
 */
package com.selmetec.youla.payment_services.presentation.viewmodels

import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.payment_services.domain.interactors.CallMeInteractor
import com.selmetec.youla.payment_services.domain.interactors.CallMeInteractorFactory
import com.selmetec.youla.payment_services.presentation.model.CallMeUIEvents
import com.selmetec.youla.presentation.events.PhoneUIEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.utils.YPhoneValidator
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor
import javax.inject.Inject

class CallMeViewModel @Inject constructor(private val phoneNumberValidator: YPhoneValidator,
                                          private val callMeInteractorFactory: CallMeInteractorFactory
                                          ) : ViewModel() {

    private lateinit var callMeInteractor: CallMeInteractor
    private var phone: String = ""
    private var userName: String = ""
    private var source: Int? = null
    /**
     * Remembers the last validation failure, so onPhoneChanged restores the color once per error
     * rather than on every keystroke.
     */
    private var phoneInvalid = false
    private val eventProcessor = PublishProcessor.create<CallMeState>()

    val events: Flowable<CallMeState>
        get() = eventProcessor

    private fun submitCallMe() {
        phoneInvalid = !phoneNumberValidator.isValidNumber(phone)

        if (phoneInvalid) {
            emitState(CallMeState(null, R.color.ui_error))
            return
        }

        callMeInteractor.acceptCallMe(phoneNumberValidator.normalizeNumber(phone), userName, source)
    }

    private fun onCancel() {
        callMeInteractor.cancelCallMe()
    }

    private fun onPhoneChanged(event: PhoneUIEvent.ChangePhone) {
        phone = event.phone

        if (phoneInvalid) {
            emitState(CallMeState(null, R.color.text_primary))
        }

        phoneInvalid = false
    }

    private fun emitState(state: CallMeState) {
        eventProcessor.onNext(state)
    }

    fun handleEvents(event: UIEvent) {
        when (event) {
            is PhoneUIEvent.ChangePhone -> onPhoneChanged(event)
            is CallMeUIEvents.CallMePhone -> submitCallMe()
            is CallMeUIEvents.Cancel -> onCancel()
        }
    }

    fun init(bundle: Bundle, needUpdateState: Boolean) {
        // With needUpdateState false nothing is read or emitted and the existing fields stay, so
        // the interactor must already have been set.
        if (!needUpdateState) return

        // The interactor type is required; a missing key makes the non-null assertion throw.
        callMeInteractor = callMeInteractorFactory.get(bundle.getString("y_extra_key_interactor_type")!!)
        phone = bundle.getString("y_extra_key_phone_number", "")
        userName = bundle.getString("y_extra_key_user_name", "")

        // getInt yields 0 for an absent key, so the presence check keeps source null instead of 0.
        if (bundle.keySet().contains("y_extra_key_source")) source = bundle.getInt("y_extra_key_source")

        emitState(CallMeState(phone))
    }
}
