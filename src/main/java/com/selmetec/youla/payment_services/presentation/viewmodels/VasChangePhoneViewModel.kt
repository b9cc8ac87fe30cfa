/*
 * Handles the phone change dialog. init selects a ChangePhoneInteractor from the bundle's type
 * string and can seed the field with the country prefix. handleEvents then tracks the typed phone,
 * validates it on accept and either emits an error color state or passes the normalized number to
 * the interactor. The hasError flag makes sure the primary color is restored only once, on the
 * first edit after a failed check. States go out through a PublishProcessor, so only current
 * subscribers receive them.
 */
package com.selmetec.youla.payment_services.presentation.viewmodels

import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.payment_services.domain.interactors.ChangePhoneInteractor
import com.selmetec.youla.payment_services.domain.interactors.ChangePhoneInteractorFactory
import com.selmetec.youla.presentation.events.PhoneUIEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.utils.YPhoneValidator
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor
import javax.inject.Inject

class VasChangePhoneViewModel @Inject constructor(
    private val phoneNumberValidator: YPhoneValidator,
    private val changePhoneInteractorFactory: ChangePhoneInteractorFactory
) : ViewModel() {

    private lateinit var changePhoneInteractor: ChangePhoneInteractor

    private var phone: String = ""
    /**
     * Set by a failed check in acceptPhone, and cleared by the next text change after that change
     * emits the primary color state.
     */
    private var hasError = false

    /**
     * Prefix placed in the field when init is asked to update the state.
     */
    private val phonePrefix = "+7"

    /**
     * No replay: a state emitted before the view subscribes is not delivered.
     */
    private val emitStatePublishProcessor: PublishProcessor<VasChangePhoneState> =
        PublishProcessor.create()

    val events: Flowable<VasChangePhoneState>
        get() = emitStatePublishProcessor

    private fun acceptPhone() {
        // Validation runs on the raw text, and only the normalized form is passed on.
        val isValidNumber = phoneNumberValidator.isValidNumber(phone)
        hasError = !isValidNumber

        if (!isValidNumber) {
            // The error state leaves phoneNumber null, so isDataState is false and only the color
            // changes.
            emitState(
                VasChangePhoneState(
                    textColor = R.color.text_error,
                )
            )
            return
        }
        changePhoneInteractor.acceptChangePhone(phoneNumberValidator.normalizeNumber(phone))
    }

    private fun cancelPhone() {
        changePhoneInteractor.cancelChangePhone()
    }

    private fun onPhoneChanged(event: PhoneUIEvent.ChangePhone) {
        phone = event.phone
        // Emits the primary color only when leaving the error state, not on every keystroke.
        if (hasError) {
            emitState(
                VasChangePhoneState(
                    textColor = R.color.text_primary,
                )
            )
        }
        hasError = false
    }

    private fun emitState(state: VasChangePhoneState) {
        emitStatePublishProcessor.onNext(state)
    }

    fun handleEvents(event: UIEvent) {
        when (event) {
            is PhoneUIEvent.ChangePhone -> onPhoneChanged(event)
            is PhoneUIEvent.AcceptChangePhone -> acceptPhone()
            is PhoneUIEvent.CancelChangePhone -> cancelPhone()
            else -> {}
        }
    }

    fun init(bundle: Bundle, needUpdateState: Boolean) {
        changePhoneInteractor = changePhoneInteractorFactory.get(
            bundle.getString("y_extra_key_interactor_type")!!
        )
        // When needUpdateState is false, the interactor is still set but no state is emitted and
        // the field is left as it is.
        if (!needUpdateState) {
            return
        }

        // Resets the stored phone to the prefix as well, so accepting without typing validates
        // "+7".
        phone = phonePrefix
        emitState(
            VasChangePhoneState(
                phoneNumber = phone,
            )
        )
    }
}
