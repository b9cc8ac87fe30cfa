/*
 * A base screen for sign-in flows with three entry points: login/password, a link token, and phone
 * plus code. Each entry point sends its request through serverApi with an AuthRequestListener. On
 * success the listener stores the access token through the authorizer, calls the subclass hook
 * onAuthRequestCompletedSuccessfully, and then calls onAllTasksFinished, which navigates back by
 * default. On failure it maps known server error codes to a snackbar or toast, hides the progress
 * view and calls onAuthFinish.
 */
package ru.albenix.amru.ui.fragments

import android.widget.Toast

import androidx.databinding.ViewDataBinding

import clearnet.error.ClearNetworkException
import clearnet.error.ResponseErrorException
import clearnet.model.RpcInnerError

import ru.am.kutils.showSnackbar
import ru.albenix.amru.R
import ru.albenix.amru.net.TokenResponse
import ru.albenix.amru.net.clear.Registry
import ru.albenix.amru.ui.ActivityResultsListener
import ru.albenix.amru.utils.ExtendedRequestCallback
import ru.albenix.amru.utils.Util
import ru.albenix.amru.utils.showToast

abstract class BaseAuthNavigationFragment<T : ViewDataBinding> : AmBindingNavigationFragment<T>(),
    ActivityResultsListener {
    private var isPhoneAnalytics = true

    protected open fun socialCanceled(message: String?) {
        // Runs through uiExecutor, and a null message falls back to the generic canceled text.
        uiExecutor.execute(Runnable {
            progressView!!.hide()
            Toast.makeText(context, message ?: getString(R.string.canceled), Toast.LENGTH_SHORT)
                .show()
        })
    }

    protected open fun makeAuthRequest(login: String, password: String, isPhone: Boolean) {
        Util.hideKeyboard(activity)
        isPhoneAnalytics = isPhone
        prepareAuthRequest()
        serverApi.getToken(login, password, AuthRequestListener(false))
    }

    protected open fun prepareAuthRequest() {
        // progressView!! throws if no progress view is available.
        uiExecutor.execute(Runnable { progressView!!.show() })
    }

    protected fun authorizeWithToken(linkToken: String) {
        // This path does not call prepareAuthRequest, so no progress is shown before the request.
        serverApi.authUserByToken(linkToken, AuthRequestListener(false))
    }

    fun authorizeWithPhone(phone: String, code: String) {
        // Both the progress display and the request are sent from inside the executor task.
        uiExecutor.execute(Runnable {
            prepareAuthRequest()
            serverApi.authorizeByPhone(phone, code, AuthRequestListener(false))
        })
    }

    protected abstract fun onAuthRequestCompletedSuccessfully()

    protected open fun onAuthFinish() {

    }

    protected open fun onAllTasksFinished() {
        back()
    }

    /**
     * isSocial only chooses the toast text for unrecognized response errors, and every caller here
     * passes false.
     */
    private inner class AuthRequestListener(val isSocial: Boolean) :
        ExtendedRequestCallback<TokenResponse>() {

        override fun onSuccess(response: TokenResponse) {
            super.onSuccess(response)
            // The token is stored before the success hooks run, so they see the authorized state.
            Registry.registry().authorizer.authorize(response.accessToken)

            onAuthRequestCompletedSuccessfully()
            onAllTasksFinished()
        }

        override fun onFailure(exception: ClearNetworkException) {
            // Only server response errors are inspected here; other kinds use the base callback
            // handling. The wrong-code check comes first, then the wrong-phone check. For example,
            // an error array holding "wrongPhone" shows incorrect_phone.
            if (exception.kind == ClearNetworkException.KIND.RESPONSE_ERROR) {
                if (isWrongCode(exception)) {
                    view?.showSnackbar(R.string.error_confirm_code)
                } else if (isInvalidPhone(exception)) {
                    view?.showSnackbar(R.string.incorrect_phone)
                } else {
                    showToast(if (isSocial) R.string.error_something_wrong else R.string.wrong_login_or_password)
                }
            } else {
                super.onFailure(exception)
            }
            // Runs for every failure kind, before onAuthFinish.
            progressView?.hide()

            onAuthFinish()
        }

        private fun isWrongCode(exception: ClearNetworkException): Boolean {
            return hasError(exception, "wrongCode")
        }

        private fun isInvalidPhone(exception: ClearNetworkException): Boolean {
            return hasError(exception, "wrongPhone")
        }

        // Any cast failure (other exception type, missing or foreign error payload) means "no such error"
        @Suppress("UNCHECKED_CAST")
        private fun hasError(exception: ClearNetworkException, errorCode: String): Boolean {
            // Needs an exact match on some element; an empty array yields false.
            return try {
                ((exception as ResponseErrorException).error as Array<RpcInnerError>).find { e ->
                    e.error == errorCode
                } != null
            } catch (e: ClassCastException) {
                false
            }
        }
    }
}
