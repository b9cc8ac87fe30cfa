/*
 * Adapts silent-auth handler callbacks to the SAT authenticator. A successful AuthResult goes once
 * to the delegate callback, and progress display is left to the view. A process error becomes the
 * delegate's onError, and other errors become a dialog or a toast.
 */
package com.vk.auth.satauth

import android.content.Context
import androidx.annotation.StringRes
import com.vk.auth.api.models.AuthResult
import com.vk.auth.delegates.VkAuthDelegateCallback
import com.vk.auth.ui.fastlogin.VkSilentAuthHandler
import com.vk.superapp.core.errors.CommonApiError
import io.reactivex.rxjava3.core.Observable
import java.io.IOException

class VkSatSilentAuthCallback(
    private val view: VkSatAuthenticatorContract.View,
    private val delegateCallback: VkAuthDelegateCallback
) : VkSilentAuthHandler.VkSilentAuthHandlerCallback() {

    /**
     * Set by the first onSuccess; later successes on this instance are dropped, so the delegate
     * gets at most one result.
     */
    private var successDelivered = false

    override fun onSuccess(authResult: AuthResult) {
        if (!successDelivered) {
            successDelivered = true
            delegateCallback.onSuccess(authResult)
        }
    }

    /**
     * The view, not the passed context, decides how progress wraps the stream.
     */
    override fun wrapProgress(context: Context, observable: Observable<AuthResult>): Observable<AuthResult> =
        view.wrapProgress(observable)

    override fun onAuthProcessError() {
        delegateCallback.onError()
    }

    override fun onExchangeSilentTokenError(
        errorMessage: String,
        commonError: CommonApiError,
        @StringRes errorTitleResId: Int
    ) {
        // Token-exchange failures get a titled dialog; network and other errors below get only a
        // toast, each routed through commonError.show.
        commonError.show {
            view.showErrorDialog(errorMessage, errorTitleResId)
        }
    }

    override fun onNetworkError(error: IOException, errorMessage: String, commonError: CommonApiError) {
        commonError.show {
            view.showErrorToast(errorMessage)
        }
    }

    override fun onCommonError(error: Throwable, errorMessage: String, commonError: CommonApiError) {
        commonError.show {
            view.showErrorToast(errorMessage)
        }
    }

}
