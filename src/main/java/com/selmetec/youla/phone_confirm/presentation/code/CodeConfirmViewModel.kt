/*
 * Runs the code screen: Init reads CodeConfirmInitData from the bundle and publishes a formatted
 * phone title, while submit and resend call PhoneConfirmApi on the work scheduler and handle
 * results on main. Each request logs an analytics click and posts Loading(true) when subscribed,
 * then Loading(false) after it ends. Init must arrive before SubmitCode or ResendCode, because
 * both read the lateinit codeConfirmInitData. A confirmed code routes onward, a failed resend
 * posts an error and closes the screen, and a failed confirm only posts the error.
 */
package com.selmetec.youla.phone_confirm.presentation.code

import android.os.Build
import android.os.Parcelable
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.phone_confirm.data.api.PhoneConfirmApi
import com.selmetec.youla.phone_confirm.data.dto.CodeConfirmResultDto
import com.selmetec.youla.phone_confirm.data.dto.PhoneConfirmTypeDto
import com.selmetec.youla.phone_confirm.presentation.PhoneConfirmRouterEvent
import com.selmetec.youla.phone_confirm.presentation.PhoneConfirmUiEvent
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Loading
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.presentation.utils.YPhoneValidator
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.resume.domain.provider.ResumeAnalyticsProvider
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * Keys under which each request's subscription is stored in disposables, one slot for each kind of
 * request.
 */
private const val DSP_RESEND_CODE = "DSP_RESEND_CODE"
private const val DSP_CODE_CONFIRMATION = "DSP_CODE_CONFIRMATION"

class CodeConfirmViewModel @Inject constructor(
    private val phoneConfirmApi: PhoneConfirmApi,
    private val schedulersFactory: SchedulersFactory,
    private val phoneValidator: YPhoneValidator,
    private val analytics: ResumeAnalyticsProvider
) : BaseVm<CodeConfirmViewState>() {

    /**
     * Set only by the Init event; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var codeConfirmInitData: CodeConfirmInitData

    private fun resendCode() {
        disposables.set(
            DSP_RESEND_CODE,
            phoneConfirmApi
                .askConfirmPhone(codeConfirmInitData.phone)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe { onResendStarted(it) }
                .doAfterTerminate { onResendFinished() }
                .subscribe({ ignoreResendResult(it) }, { onResendError(it) })
        )
    }

    private fun ignoreResendResult(result: PhoneConfirmTypeDto) {
        // nop
    }

    /**
     * Unlike a failed confirm, a failed resend posts Close right after the error, so the screen
     * leaves the flow.
     */
    private fun onResendError(throwable: Throwable) {
        postEvent(Error(throwable))
        postEvent(BaseRouteEvent.Close())
    }

    /**
     * Called from doOnSubscribe, so the analytics click and the loader fire when the request
     * starts, before any response.
     */
    private fun onResendStarted(disposable: Disposable) {
        analytics.resendPhoneCodeClick()
        postEvent(Loading(true))
    }

    /**
     * doAfterTerminate runs after the success or error callback, so Loading(false) follows any
     * Error posted there; it is not triggered if the subscription is disposed first.
     */
    private fun onResendFinished() {
        postEvent(Loading(false))
    }

    private fun confirmCode(code: String) {
        disposables.set(
            DSP_CODE_CONFIRMATION,
            phoneConfirmApi
                .askConfirmCode(codeConfirmInitData.phone, code)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe { onConfirmStarted(it) }
                .doAfterTerminate { onConfirmFinished() }
                .subscribe({ onConfirmSuccess(it) }, { onConfirmError(it) })
        )
    }

    private fun onConfirmStarted(disposable: Disposable) {
        analytics.approvePhoneCodeClick()
        postEvent(Loading(true))
    }

    private fun onConfirmFinished() {
        postEvent(Loading(false))
    }

    private fun onConfirmSuccess(result: CodeConfirmResultDto) {
        // Routes with the phone returned in the server result, not the one from
        // codeConfirmInitData.
        postEvent(PhoneConfirmRouterEvent.SuccessConfirmation(result.phone))
    }

    private fun onConfirmError(throwable: Throwable) {
        postEvent(Error(throwable))
    }

    /**
     * Only Init, SubmitCode and ResendCode are handled; a null event or any other kind matches no
     * branch and is ignored.
     */
    override fun accept(uiEvent: UIEvent?) {
        when (uiEvent) {
            is BaseUiEvent.Init -> {
                val bundle = uiEvent.bundle
                // From API 33 the typed getParcelable(key, Class) is used, and older versions fall
                // back to the untyped call; in both branches !! throws if the bundle has no value
                // under the key.
                val parcelable: Parcelable = if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getParcelable(
                        CodeConfirmInitData::class.simpleName,
                        CodeConfirmInitData::class.java
                    )!!
                } else {
                    bundle.getParcelable(CodeConfirmInitData::class.simpleName)!!
                }
                codeConfirmInitData = parcelable as CodeConfirmInitData

                // The title is the phone run through phoneValidator.formatIfCan, and this is the
                // only view state the screen posts.
                postViewState(
                    CodeConfirmViewState(
                        phoneTitle = phoneValidator.formatIfCan(codeConfirmInitData.phone)
                    )
                )
            }

            is PhoneConfirmUiEvent.SubmitCode -> confirmCode(uiEvent.code)
            is PhoneConfirmUiEvent.ResendCode -> resendCode()
        }
    }
}
