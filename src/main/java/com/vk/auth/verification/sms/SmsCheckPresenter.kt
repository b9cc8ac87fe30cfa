/*
 * Defines SMS verification presenters that own an SmsRetrieverClient and share a BaseDelegate
 * holding the resend and SMS-parsing logic, while each concrete delegate supplies validatePhone.
 * Attaching a view starts an SMS user-consent request, so the fragment's receiver can catch the
 * next message. A resend calls validatePhone, restarts consent on success and advances codeState.
 * Text from an approved SMS is searched with the model's code pattern, and the first match goes to
 * processCode.
 */
package com.vk.auth.verification.sms

import android.annotation.SuppressLint
import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import com.vk.api.sdk.exceptions.VKApiExecutionException
import com.vk.auth.api.models.ValidatePhoneResult
import com.vk.auth.utils.ValidatePhoneUtils
import com.vk.auth.verification.base.CheckPresenter
import com.vk.auth.verification.base.CodeState
import io.reactivex.rxjava3.core.Observable

interface SmsCheckPresenter<V: SmsCheckView, D: SmsCheckPresenter.BaseDelegate<V>>: CheckPresenter<V, D> {

    val smsRetrieverClient: SmsRetrieverClient

    abstract class BaseDelegate<V: SmsCheckView>(
            initialCodeState: CodeState?
    ) : CheckPresenter.BaseDelegate<V>(initialCodeState), SmsCheckPresenter<V, Nothing> {

        abstract fun validatePhone(needVoice: Boolean): Observable<ValidatePhoneResult>

        @SuppressLint("CheckResult")
        override fun onResendClick() {
            super<CheckPresenter.BaseDelegate>.onResendClick()
            // Captured before codeState advances, so a failed request restores NotReceive with the
            // old count: NotReceive(2) comes back as NotReceive(2), while any other state falls
            // back to 0.
            val lastAttempts = (codeState as? CodeState.NotReceive)?.attempt ?: 0
            val nextCodeState = codeState.next()
            // Voice is requested only when the next state is VoiceCallWait. The progress indicator
            // and UI lock are cleared on both success and error.
            disposeOnDestroy(validatePhone(nextCodeState is CodeState.VoiceCallWait)
                    .doOnSubscribe { view?.showProgress(true); view?.setUiLocked(true) }
                    .doOnTerminate { view?.showProgress(false); view?.setUiLocked(false) }
                    .subscribe({ validation ->
                        smsRetrieverClient.startSmsUserConsent(null)
                        codeState = ValidatePhoneUtils.getCodeState(validation, nextCodeState)
                        updateViewByState()
                    }, {
                        // API error 103 with a localized message is shown to the user as is
                        if (it is VKApiExecutionException && it.code == 103 && it.hasLocalizedMessage && it.message != null) {
                            // In this branch codeState is left unchanged.
                            view?.showErrorMessage(it.message ?: throw NullPointerException())
                        } else {
                            codeState = CodeState.NotReceive(lastAttempts)
                            updateViewByState()
                        }
                    }))
        }

        override fun processSms(message: String?) {
            message ?: return
            // find searches anywhere in the text and group(0) takes the whole match. No match
            // means processCode is not called.
            val matcher = authModel.checkCodePattern.matcher(message)
            if (matcher.find()) {
                processCode(matcher.group(0))
            }
        }

        override fun attachView(view: V) {
            super<CheckPresenter.BaseDelegate>.attachView(view)
            smsRetrieverClient.startSmsUserConsent(null)
        }
    }

    fun processSms(message: String?) {
        // Does nothing when there is no delegate.
        delegate?.processSms(message)
    }
}
