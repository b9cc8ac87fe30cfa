/*
 * Login-time SMS verification presenter that builds one AuthDelegate at construction and returns
 * it from delegate, so every delegated call works on the same sid and code state. The delegate
 * requests codes with ValidatePhoneCommand and reports success or error to statSender. On code
 * entry it stores the code in the auth state and runs doAuth.
 */
package com.vk.auth.verification.sms.auth

import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import com.vk.auth.api.commands.ValidatePhoneCommand
import com.vk.auth.api.models.ValidatePhoneResult
import com.vk.superapp.api.states.VkAuthState
import com.vk.auth.verification.base.BaseCheckAuthPresenter
import com.vk.auth.verification.base.CodeState
import com.vk.auth.verification.sms.SmsCheckPresenter
import com.vk.auth.verification.sms.SmsCheckView
import io.reactivex.rxjava3.core.Observable

open class SmsCheckAuthPresenter(
        final override val smsRetrieverClient: SmsRetrieverClient,
        initialCodeState: CodeState?,
        sid: String,
        authState: VkAuthState)
    : BaseCheckAuthPresenter<SmsCheckView, SmsCheckAuthPresenter.AuthDelegate>(), SmsCheckPresenter<SmsCheckView, SmsCheckAuthPresenter.AuthDelegate> {

    private val authDelegate = AuthDelegate(smsRetrieverClient, initialCodeState, sid, authState)

    override val delegate: AuthDelegate get() = authDelegate

    class AuthDelegate(
            override val smsRetrieverClient: SmsRetrieverClient,
            initialCodeState: CodeState?,
            private var sid: String,
            private val authState: VkAuthState)
        : SmsCheckPresenter.BaseDelegate<SmsCheckView>(initialCodeState) {

        /**
         * Each emitted result's sid replaces the stored one, so the next resend sends the latest
         * sid.
         */
        override fun validatePhone(needVoice: Boolean): Observable<ValidatePhoneResult> {
            return authModel.validatePhone(ValidatePhoneCommand(
                    sid,
                    null,
                    needVoice,
                    authModel.clientId,
                    authModel.clientSecret,
                    authModel.useLibVerify()
            ))
                    .doOnComplete { statSender.onValidatePhoneSuccess() }
                    .doOnError { statSender.onValidatePhoneError(it) }
                    .doOnNext { validation ->
                        sid = validation.sid
                    }
        }

        override fun onEnterCode() {
            // The code must be set on authState before doAuth, which receives that same object.
            authState.setCode(code)
            doAuth(authState)
        }

    }
}
