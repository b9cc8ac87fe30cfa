/*
 * Signup variant of the SMS-check presenter: the inner delegate sends the entered code with the
 * phone and current validation sid to confirmPhone, and requests a code through validatePhone. The
 * sid is shared mutable state in the delegate: each validatePhone emission replaces it, so a later
 * onEnterCode confirms against the newest sid. Both commands carry the signup model's client id
 * and secret, and the confirm result is paired with the code by ConfirmPhoneMapper.
 */
package com.vk.auth.verification.sms.signup

import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import com.vk.auth.api.commands.ConfirmPhoneCommand
import com.vk.auth.api.commands.ValidatePhoneCommand
import com.vk.auth.api.models.ValidatePhoneResult
import com.vk.auth.verification.base.BaseCheckSignUpPresenter
import com.vk.auth.verification.base.CodeState
import com.vk.auth.verification.sms.SmsCheckPresenter
import com.vk.auth.verification.sms.SmsCheckView
import io.reactivex.Observable

internal open class SmsCheckSignUpPresenter(
    final override val smsRetrieverClient: SmsRetrieverClient,
    initialCodeState: CodeState?,
    phone: String,
    sid: String
) : BaseCheckSignUpPresenter<SmsCheckView, SmsCheckSignUpPresenter.SignUpDelegate>(phone),
        SmsCheckPresenter<SmsCheckView, SmsCheckSignUpPresenter.SignUpDelegate> {

    override val delegate = SignUpDelegate(smsRetrieverClient, initialCodeState, phone, sid)

    internal inner class SignUpDelegate(
        override val smsRetrieverClient: SmsRetrieverClient,
        initialCodeState: CodeState?,
        private val phone: String,
        private var sid: String
    ) : SmsCheckPresenter.BaseDelegate<SmsCheckView>(initialCodeState) {

        override fun onEnterCode() {
            // Reads the code once so the command and the mapper get the same value.
            val code = code
            val command = ConfirmPhoneCommand(phone, sid, code,
                    signUpModel.clientId,
                    signUpModel.clientSecret
            )
            subscribeValidatePhoneObservable(signUpModel.confirmPhone(command).map(ConfirmPhoneMapper(code)))
        }

        override fun validatePhone(needVoice: Boolean): Observable<ValidatePhoneResult> {
            val command = ValidatePhoneCommand(sid, phone, needVoice,
                    signUpModel.clientId,
                    signUpModel.clientSecret,
                    signUpModel.useLibVerify()
            )
            return signUpModel.validatePhone(command)
                    .doOnComplete { statSender.onValidatePhoneSuccess() }
                    .doOnError { statSender.onValidatePhoneError(it) }
                    .doOnNext { sid = it.sid }
        }
    }
}
