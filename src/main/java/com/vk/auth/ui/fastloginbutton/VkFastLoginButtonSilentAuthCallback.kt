/*
 * Routes the silent-auth handler's events back to the button. A user reload goes to the presenter
 * without a loader. The auth request is wrapped so that the presenter's in-progress flag and
 * spinner cover its whole lifetime. Every error kind ends in the same toast of the given message,
 * passed to the common error's show. The exception and the title resource are not used.
 */
package com.vk.auth.ui.fastloginbutton

import android.content.Context
import androidx.annotation.StringRes
import com.vk.auth.api.models.AuthResult
import com.vk.auth.ui.fastlogin.VkSilentAuthHandler
import com.vk.superapp.core.errors.CommonApiError
import io.reactivex.rxjava3.core.Observable
import java.io.IOException

class VkFastLoginButtonSilentAuthCallback(
    private val view: VkFastLoginButtonContract.View,
    private val presenter: VkFastLoginButtonContract.Presenter
) : VkSilentAuthHandler.VkSilentAuthHandlerCallback() {

    override fun reloadUser() = presenter.reload(false)

    /**
     * doFinally runs on completion, on error and on disposal, so the flag is also cleared when the
     * presenter disposes the auth.
     */
    override fun wrapProgress(context: Context, observable: Observable<AuthResult>): Observable<AuthResult>? = observable
        .doOnSubscribe { presenter.setSilentAuthInProgress(true) }
        .doFinally { presenter.setSilentAuthInProgress(false) }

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

    override fun onExchangeSilentTokenError(errorMessage: String, commonError: CommonApiError, @StringRes errorTitleResId: Int) {
        commonError.show {
            view.showErrorToast(errorMessage)
        }
    }

}
