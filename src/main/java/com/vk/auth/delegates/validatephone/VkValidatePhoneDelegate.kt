/*
 * Sends a phone-validation request for a verification screen and turns its outcome into view
 * updates, navigation and callback calls. validatePhone builds the request from the screen data
 * and factor flags, toggles progress around it and subscribes with a lazily shared error handler.
 * On success the screen data takes the new sid and result, a one-shot auth listener is registered
 * and the router moves on. Common API errors are sorted into a view form and then passed to the
 * callback.
 */
package com.vk.auth.delegates.validatephone

import com.vk.api.sdk.exceptions.VKApiExecutionException
import com.vk.auth.ValidatePhoneHelper
import com.vk.auth.VkValidatePhoneRouterInfo
import com.vk.auth.commonerror.delegate.DefaultInputApiErrorViewDelegate
import com.vk.auth.commonerror.handler.CommonApiErrorHandler
import com.vk.auth.commonerror.handler.CommonApiErrorHandlerFactory
import com.vk.auth.commonerror.uierrors.UiErrorData
import com.vk.auth.commonerror.utils.subscribeWithApiErrorHandle
import com.vk.auth.delegates.VkAuthDelegateCallback
import com.vk.auth.api.models.AuthResult
import com.vk.auth.main.AuthLib
import com.vk.auth.main.VkAuthMetaInfo
import com.vk.auth.main.VkClientAuthCallback
import com.vk.auth.main.VkClientAuthLib
import com.vk.auth.passkey.PasskeyAvailabilityResolver
import com.vk.auth.screendata.VerificationScreenData
import com.vk.auth.utils.isPasskeyNotAvailableError
import com.vk.auth.utils.VkAuthErrorsUtils
import com.vk.auth.validation.AuthAfterPhoneConfirmation
import com.vk.superapp.api.dto.auth.VkAuthValidatePhoneResult
import com.vk.superapp.core.errors.CommonApiError
import com.vk.superapp.core.utils.VKCLogger
import io.reactivex.rxjava3.disposables.Disposable

class VkValidatePhoneDelegate(
    private val view: VkValidatePhoneContract.View,
    private val router: AuthAfterPhoneConfirmation
) {

    /**
     * Tells the API which second factors the client can offer; push and email default to on, and
     * the passkey default runs the hardware check each time an instance is built without an
     * explicit value.
     */
    class FactorsAvailability(
        val push: Boolean = true,
        val email: Boolean = true,
        val passkey: Boolean = PasskeyAvailabilityResolver.isPasskeyAvailableByHardware()
    )

    /**
     * Built on first access, so the view's error delegate is requested once, at the first
     * validatePhone call, and reused by later calls.
     */
    private val errorHandler: CommonApiErrorHandler by lazy { createErrorHandler() }

    private fun createErrorHandler(): CommonApiErrorHandler {
        return CommonApiErrorHandlerFactory.fromDelegate(view.createCommonApiErrorViewDelegate())
    }

    /**
     * Performs phone validation through the API.
     *
     * A disposable is returned for unsubscribing the request if needed.
     */
    fun validatePhone(
        data: VerificationScreenData,
        authMetaInfo: VkAuthMetaInfo,
        hasExistingAuthProcess: Boolean,
        callback: VkAuthDelegateCallback = VkAuthDelegateCallback.DUMMY,
        factorsAvailability: FactorsAvailability = FactorsAvailability(),
    ): Disposable {
        // The helper's progress hooks map to showProgress(true) when the request starts and
        // showProgress(false) when it ends.
        val validateObservable = ValidatePhoneHelper.validatePhone(
            info = ValidatePhoneHelper.ValidationInfo(
                sid = data.sid,
                phone = data.phoneForValidation,
                supportsPasskeyAuth = factorsAvailability.passkey,
                supportsPushAuth = factorsAvailability.push,
                supportsEmail = factorsAvailability.email,
                superAppToken = data.superAppToken
            ),
            callback = ValidatePhoneHelper.ValidationCallback(
                onProgressStarted = ::showProgressStarted,
                onProgressFinished = ::hideProgress
            )
        )
        // Results go to onValidationSuccess and common API errors to handleApiError; input errors
        // are split between the incorrect-phone display and plain input-error text.
        return validateObservable
            .subscribeWithApiErrorHandle(
                errorHandler,
                onNext = { result ->
                    onValidationSuccess(data, authMetaInfo, hasExistingAuthProcess, callback, result)
                },
                onCommonError = {
                    handleApiError(callback, it)
                },
                onShowInputError = DefaultInputApiErrorViewDelegate(
                    onIncorrectPhoneError = ::showIncorrectPhoneInput,
                    onInputError = ::showInputErrorMessage
                )
            )
    }

    private fun onValidationSuccess(
        data: VerificationScreenData,
        authMetaInfo: VkAuthMetaInfo,
        hasExistingAuthProcess: Boolean,
        callback: VkAuthDelegateCallback,
        result: VkAuthValidatePhoneResult
    ) {
        // The response sid replaces the request sid before routingInfo is built, so the next step
        // carries the new one.
        data.sid = result.sid
        data.validationResult = result
        // Stays null when the screen has no phone for validation, and is then passed to routing as
        // null.
        val libverifyData = data.phoneForValidation?.let { validPhone ->
            ValidatePhoneHelper.getLibverifyData(
                context = VkClientAuthLib.getAppContext(),
                phone = validPhone,
                validatePhoneResult = result,
            )
        }
        val routingInfo = VkValidatePhoneRouterInfo(
            hasExistingAuthProcess = hasExistingAuthProcess,
            verificationData = data,
            sid = data.sid,
            libverifyData = libverifyData,
            authMetaInfo = authMetaInfo,
        )
        // Registered before routing starts; the listener removes itself on the first onAuth or
        // onValidatePhoneError, so the callback gets at most one outcome from it.
        AuthLib.addAuthCallback(object : VkClientAuthCallback {
            override fun onAuth(authResult: AuthResult) {
                AuthLib.removeAuthCallback(this)
                callback.onSuccess(authResult)
            }

            override fun onValidatePhoneError() {
                AuthLib.removeAuthCallback(this)
                callback.onError()
            }
        })
        ValidatePhoneHelper.routing(
            router = router,
            routingInfo = routingInfo,
        )
    }

    private fun showIncorrectPhoneDialog(vkError: VkAuthErrorsUtils.VkError) {
        view.showIncorrectPhoneError(vkError)
    }

    private fun showProgressStarted(@Suppress("UNUSED_PARAMETER") subscription: Disposable) {
        view.showProgress(true)
    }

    private fun handleApiError(
        callback: VkAuthDelegateCallback,
        throwable: CommonApiError,
    ) {
        handleError(throwable, callback)
    }

    /**
     * Wraps the input error as a non-toast, non-skipped VkError, so with the default
     * View.showIncorrectPhoneError it reaches showErrorDialog.
     */
    private fun showIncorrectPhoneInput(error: UiErrorData.Input) {
        val vkError = VkAuthErrorsUtils.VkError(
            text = error.message,
            isToast = false,
            isWebView = false,
            shouldSkip = false
        )
        view.showIncorrectPhoneError(vkError)
    }

    private fun handleError(
        throwable: CommonApiError,
        callback: VkAuthDelegateCallback,
    ) {
        val error = throwable.error
        VKCLogger.e("[VkValidatePhoneDelegate] phone validation failed")
        // Built before branching and shared by all branches; the passkey branch uses only its
        // text.
        val vkError = VkAuthErrorsUtils.getDetailedError(VkClientAuthLib.getAppContext(), error)
        when {
            // Code 1000 gets the incorrect-phone display, the passkey case its own dialog shown
            // directly, and anything else the flag-based showError; the first and last go through
            // throwable.show with the display as the lambda.
            error is VKApiExecutionException && error.code == 1000 -> {
                throwable.show {
                    showIncorrectPhoneDialog(vkError)
                }
            }
            error is VKApiExecutionException && error.isPasskeyNotAvailableError() -> view.showPasskeyUnavailableDialog(vkError.text)

            else -> {
                throwable.show {
                    showErrorView(vkError)
                }
            }
        }
        // Runs after whichever branch was taken, so the callback receives the raw error even when
        // the view showed nothing, as with a shouldSkip error.
        callback.onError(error)
    }

    private fun showInputErrorMessage(error: UiErrorData.Input) {
        view.showInputError(error.message)
    }

    private fun showErrorView(vkError: VkAuthErrorsUtils.VkError) {
        view.showError(vkError)
    }

    private fun hideProgress() {
        view.showProgress(false)
    }
}
