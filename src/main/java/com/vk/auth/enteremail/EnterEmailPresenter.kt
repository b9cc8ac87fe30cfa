/*
 * Drives the email-entry registration step. It keeps the trimmed input, checks its format locally,
 * then asks the auth API to validate it against the sign-up session and passes the result to the
 * sign-up strategy. A failed send opens a retry dialog whose positive button re-runs the same
 * request. An already-used email shows an inline field error, and other errors use the common
 * display. Analytics calls accompany each action.
 */
package com.vk.auth.enteremail

import android.util.Patterns

import com.vk.api.generated.auth.dto.AuthValidateEmailResponseDto
import com.vk.api.sdk.exceptions.VKApiExecutionException
import com.vk.auth.base.BaseAuthPresenter
import com.vk.auth.common.R
import com.vk.auth.commonerror.delegate.DefaultInputApiErrorViewDelegate
import com.vk.auth.commonerror.uierrors.UiErrorData
import com.vk.auth.commonerror.utils.subscribeWithApiErrorHandle
import com.vk.auth.main.AuthStatSender
import com.vk.auth.utils.throwIfDebugOrLog
import com.vk.superapp.bridges.getSuperappApi
import com.vk.superapp.core.errors.CommonApiError

class EnterEmailPresenter(private val isSkippable: Boolean) :
    BaseAuthPresenter<EnterEmailContract.View>(), EnterEmailContract.Presenter {

    /**
     * Built together with the presenter, so the screen fields and arrival event are sent before
     * any view attaches; it reads signUpData during initialization.
     */
    private var analytics: EnterEmailAnalytics =
        EnterEmailAnalytics(
            isSkippable,
            signUpData.isAdditionalSignUp
        )

    /**
     * Always stored trimmed, and both the continue-button state and validation use this value, not
     * the raw field text.
     */
    private var emailInput = ""

    override val authScreen get() = AuthStatSender.Screen.UNKNOWN

    /**
     * Re-sends whatever emailInput holds at the moment the dialog button is pressed.
     */
    private fun retryAfterDidNotSendAlert() {
        analytics.onEnterEmailAlertResendTapped()
        validateEmail()
    }

    private fun onEmailValidated(response: AuthValidateEmailResponseDto) {
        // The session id, timeout and code length come from the server response, while the email
        // is the locally trimmed input.
        signUpStrategy.onEmailEnteredInternal(
            sid = response.sid,
            email = emailInput,
            skippable = isSkippable,
            timeoutInSeconds = response.timeout,
            codeLength = response.codeLength
        )
    }

    private fun onValidateEmailError(commonError: CommonApiError) {
        val error = commonError.error
        // API error 3615 means the email could not be sent; offer a retry dialog
        if (error is VKApiExecutionException && error.code == 3615) {
            showDidNotSendErrorAlert()
        } else {
            commonError.show()
        }
    }

    private fun onEmailAlreadyUsedError(it: UiErrorData.Input) {
        analytics.onEnterEmailAlreadyUserError()
        // Shows the server's message under the field; the next input change clears it.
        view?.setEmailInputErrorText(it.message)
    }

    private fun onDidNotSendAlertDismissed() {
        analytics.onErrorAlertClose()
    }

    private fun showDidNotSendErrorAlert() {
        analytics.onEnterEmailDidNotSendErrorAlert()
        view?.showDialog(
            title = getString(R.string.vk_auth_enter_email_error_alert_title),
            message = getString(R.string.vk_auth_enter_email_error_alert_subtitle),
            positiveText = getString(R.string.vk_auth_enter_email_error_alert_retry_text),
            positiveClickListener = ::retryAfterDidNotSendAlert,
            negativeText = getString(R.string.vk_auth_enter_email_error_alert_dismiss_text),
            negativeClickListener = ::onDidNotSendAlertDismissed
        )
    }

    private fun validateEmail() {
        val sid = signUpData.signUpSid
        // Without a sign-up session id, no request is sent and the problem is only reported
        // through throwIfDebugOrLog.
        if (sid == null) {
            throwIfDebugOrLog(IllegalStateException("sid should not be null"))
            return
        }
        disposeOnDestroy(
            subscribeWithApiErrorHandle(
                subscribeIo = getSuperappApi().auth.validateEmail(
                    sid = sid,
                    email = emailInput
                ).withProgress(),
                apiErrorHandler = commonApiErrorHandler,
                subscribe = ::onEmailValidated,
                error = ::onValidateEmailError,
                apiErrorViewDelegate = DefaultInputApiErrorViewDelegate(
                    onEmailAlreadyUsed = ::onEmailAlreadyUsedError
                )
            )
        )
    }

    override fun onContinueClicked() {
        // Recorded before the format check, so the tap is counted for both valid and invalid
        // input.
        analytics.onEnterEmailContinueTapped()
        // The format is checked locally first. For example, "user@" fails here and shows the input
        // error without any network call.
        if (Patterns.EMAIL_ADDRESS.matcher(emailInput).matches()) {
            validateEmail()
        } else {
            analytics.onEnterEmailInputError()
            view?.setEmailInputErrorText(getString(R.string.vk_auth_enter_email_input_error_text))
        }
    }

    override fun onEmailInputChanged(emailInputUntrimmed: String) {
        emailInput = emailInputUntrimmed.trim()
        view?.setContinueButtonEnabled(emailInput.isNotEmpty())
        // Any shown error, whether local or from the server, is cleared on every edit.
        view?.setEmailInputErrorText(null)
        analytics.onEnterEmailInputInteraction(emailInput)
    }

    override fun onSkipClicked() {
        analytics.onEnterEmailSkipTapped()
        signUpStrategy.onEmailEnteringSkippedInternal(authActionsDelegate)
    }

    override fun attachView(view: EnterEmailContract.View) {
        // State is re-applied on each attach, so a new view gets the skip visibility and a
        // continue-button state that matches input kept from before.
        super.attachView(view)
        view.setSkipButtonVisibility(isSkippable)
        view.setContinueButtonEnabled(emailInput.isNotEmpty())
    }
}
