/*
 * Holds the phone number the user is editing, sends display states to the view through a
 * processor, and gives a checked, normalized number to an interactor chosen by a bundle key. init
 * must run first, because it sets the lateinit interactor that accept and cancel events use. Edits
 * only store the text and clear an earlier error colour. The number is checked only when the user
 * accepts it, and the phoneHasError flag links the two steps so that one reset state follows each
 * failed check.
 */
package com.selmetec.youla.presentation.viewmodels

import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.domain.interactors.ChangePhoneInteractor
import com.selmetec.youla.domain.interactors.ChangePhoneInteractorFactory
import com.selmetec.youla.paymentsheet.R
import com.selmetec.youla.presentation.PhoneUIEvent
import com.selmetec.youla.utils.YPhoneValidator
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor
import javax.inject.Inject

class VasChangePhoneViewModel @Inject constructor(private val phoneNumberValidator: YPhoneValidator,
                                                  private val changePhoneInteractorFactory: ChangePhoneInteractorFactory) : ViewModel() {

    /**
     * A publish processor does not replay, so a state sent before the view subscribes to getEvents
     * is lost.
     */
    private val processor = PublishProcessor.create<VasChangePhoneState>()

    private lateinit var changePhoneInteractor: ChangePhoneInteractor
    private var phoneHasError = false
    private var phoneNumber: String = ""

    fun getEvents(): Flowable<VasChangePhoneState> = processor

    fun init(bundle: Bundle, needUpdateState: Boolean) {
        // The double-bang throws if the key is missing, so every bundle must carry an interactor
        // type.
        val interactorKey = bundle.getString("y_extra_key_interactor_type")!!
        changePhoneInteractor = changePhoneInteractorFactory.get(interactorKey)

        // When no state update is asked for, the interactor is still bound, but phoneNumber keeps
        // its current value and nothing is sent.
        if(!needUpdateState) {
            return
        }

        // The number falls back to an empty string when the bundle has no number.
        phoneNumber = bundle.getString("y_extra_key_phone_number", "")
        sendState(VasChangePhoneState(phoneNumber))
    }

    fun handleEvents(event: UIEvent) {
        when (event) {
            is PhoneUIEvent.ChangePhone -> handleChangePhone(event)
            is PhoneUIEvent.AcceptChangePhone -> handleAcceptPhone(event)
            is PhoneUIEvent.CancelChangePhone -> handleCancelPhone(event)
        }
    }

    private fun sendState(state: VasChangePhoneState) = processor.onNext(state)

    /**
     * We don't need validate text while user change it.
     */
    private fun handleChangePhone(event: PhoneUIEvent.ChangePhone) {
        phoneNumber = event.phone
        //reset error text color back to the normal one
        if(phoneHasError) {
            sendState(VasChangePhoneState(textColor = R.color.primary_text))
        }
        phoneHasError = false
    }

    private fun handleAcceptPhone(event: PhoneUIEvent.AcceptChangePhone) {
        // The number is checked only here. An invalid number sets the flag and turns the text red,
        // and the next edit sends the normal colour back.
        phoneHasError = !phoneNumberValidator.isValidNumber(phoneNumber)
        if(phoneHasError) {
            //text color for error
            sendState(VasChangePhoneState(textColor = R.color.red_primary))
        } else {
            // The interactor gets the normalized form, not the raw text the user typed.
            changePhoneInteractor.acceptChangePhone(phoneNumberValidator.normalizeNumber(phoneNumber))
        }
    }

    private fun handleCancelPhone(event: PhoneUIEvent.CancelChangePhone) {
        changePhoneInteractor.cancelChangePhone()
    }

}
