/*
 * Routes a failed register-call request to a specific toast or to the generic failure handler,
 * checking the exact error text before inner errors.
 */
package ru.albenix.amru.net.response

import clearnet.error.ClearNetworkException
import clearnet.error.ResponseErrorException
import ru.albenix.amru.R
import ru.albenix.amru.net.clear.hasInnerError
import ru.albenix.amru.utils.ExtendedRequestCallback
import ru.albenix.amru.utils.showToast

object ErrorHandler {

    fun handleRegisterCall(e: ClearNetworkException) {
        if (e is ResponseErrorException) {
            // Order matters: the exact "Result is false" text wins over a notAvailable inner
            // error.
            when {
                e.error == "Result is false" -> showToast(R.string.seller_dealer_feedback_call_failure_toast)
                e.hasInnerError("notAvailable") -> showToast(R.string.seller_dealer_feedback_call_not_available_toast)
                else -> ExtendedRequestCallback.handleRequestFailure(e)
            }
        } else {
            ExtendedRequestCallback.handleRequestFailure(e)
        }
    }
}
