/*
 * Turns CommonApiError failures from the code-verification flow into feedback on a CheckView that
 * may be null. handleCommonErrors first records the error through OtpVerificationStat, then tries
 * the IO branch, then the branch for errors that are not API errors. It returns false when neither
 * matches, which leaves VKApiExecutionException errors to the caller. The caller can then use the
 * two code-specific checks, which only run a callback. Each display step goes through
 * commonError.show, and when the view is null nothing is shown.
 */
package com.vk.auth.smartflow.impl.base.otp

import android.content.Context
import com.vk.api.sdk.exceptions.VKApiExecutionException
import com.vk.auth.smartflow.impl.OtpVerificationStat
import com.vk.auth.smartflow.impl.base.otp.CheckMethodSelectorContract.CheckView
import com.vk.auth.utils.VkAuthErrorsUtils
import com.vk.auth.utils.VkAuthErrorsUtils.VkError
import com.vk.superapp.core.errors.CommonApiError

internal class MethodSelectorErrorHandlerDelegate(appContext: Context) {

    private val context = appContext

    /**
     * Shows e through showCommonError with a dismiss action that closes the screen; a null view
     * does nothing.
     */
    private fun CheckView?.showCommonErrorWithDismiss(e: VkError) {
        this?.showCommonError(e) {
            closeScreenAction()
        }
    }

    /**
     * Rejects VKApiExecutionException with false; any other error gets its detailed text built and
     * shown as a common error whose dismissal closes the screen, and the method returns true.
     */
    private fun CheckView?.handleDetailedError(commonError: CommonApiError): Boolean {
        commonError.error.takeIf {
            it !is VKApiExecutionException
        } ?: return false
        val detailedError = VkAuthErrorsUtils.getDetailedError(context, commonError.error)
        commonError.show {
            showCommonErrorWithDismiss(detailedError)
        }
        return true
    }

    /**
     * Returns false unless isIOError matches; a matching error is shown inline as a custom error
     * marked as a network error, not as a dismissable dialog.
     */
    private fun CheckView?.handleIoError(commonError: CommonApiError): Boolean {
        commonError.error.takeIf { VkAuthErrorsUtils.isIOError(it) } ?: return false
        commonError.show {
            // show detailed error for IO errors
            showDetailedErrorToast(commonError.error)
        }
        return true
    }

    private fun CheckView?.showDetailedErrorToast(e: Throwable) {
        this?.showCustomError(VkAuthErrorsUtils.getDetailedError(context, e).text, isNetworkError = true)
    }

    internal fun CheckView?.handleCommonErrors(
        commonError: CommonApiError,
        verificationStat: OtpVerificationStat
    ): Boolean {
        // Stats are recorded for every error, including ones that no branch below handles.
        with(verificationStat) { onCommonError(commonError) }
        // The IO check runs first: an IO error that is not a VKApiExecutionException would
        // otherwise be caught by the detailed branch and shown as a closing dialog.
        if (handleIoError(commonError)) {
            return true
        }
        if (handleDetailedError(commonError)) {
            return true
        }
        return false
    }

    private fun CheckView.closeScreenAction() {
        closeScreen()
    }

    /**
     * 3615 - Internal server error.
     * @return true if error handled
     */
    internal fun handleIfInternalServerError(
        commonError: CommonApiError,
        onHandle: () -> Unit
    ): Boolean {
        (commonError.error as? VKApiExecutionException)
            ?.takeIf { it.code == 3615 }
            ?.let {
                // Reached only for a VKApiExecutionException whose code matches; any other type or
                // code falls through to false without calling onHandle.
                onHandle()
                return true
            }
        return false
    }

    /**
     * 3616 - Flood control error
     * @return true if error handled
     */
    internal fun handleIfSendMethodFloodError(
        commonError: CommonApiError,
        onHandle: () -> Unit
    ): Boolean {
        (commonError.error as? VKApiExecutionException)
            ?.takeIf { it.code == 3616 }
            ?.let {
                // Same pattern as the check above: onHandle runs only when the API error carries
                // this exact code.
                onHandle()
                return true
            }
        return false
    }

}
