/*
 * Routes silent-auth handler events to the fast login presenter's view. Common and network errors
 * become toasts, silent-token exchange errors become a titled dialog, progress events toggle the
 * continue button's spinner, and reload requests go back to the presenter.
 */
package com.vk.auth.ui.fastlogin

import androidx.annotation.StringRes
import com.vk.superapp.core.errors.CommonApiError
import java.io.IOException

internal class FastLoginHandlerCallback(
    private val presenter: VkFastLoginPresenter
) : VkSilentAuthHandler.VkSilentAuthHandlerCallback() {

    override fun onCommonError(error: Throwable, errorMessage: String, commonError: CommonApiError) {
        commonError.show { presenter.view.showErrorToast(errorMessage) }
    }

    /**
     * Unlike the other error paths, this one shows a dialog that carries the caller's title
     * resource.
     */
    override fun onExchangeSilentTokenError(errorMessage: String, commonError: CommonApiError, @StringRes errorTitleResId: Int) {
        commonError.show {
            presenter.view.showErrorDialog(errorMessage, errorTitleResId)
        }
    }

    override fun onHideProgress() {
        presenter.view.showContinueButtonProgress(false)
    }

    override fun onNetworkError(error: IOException, errorMessage: String, commonError: CommonApiError) {
        commonError.show { presenter.view.showErrorToast(errorMessage) }
    }

    override fun onShowProgress() {
        presenter.view.showContinueButtonProgress(true)
    }

    override fun reloadUser() {
        presenter.reload(true, false)
    }
}
