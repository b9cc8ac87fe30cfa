package com.vk.auth.satauth

import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import com.vk.auth.commonerror.delegate.CommonApiErrorViewDelegate
import com.vk.auth.ui.password.askpassword.VkAskPasswordData
import com.vk.auth.utils.VkAuthErrorsUtils
import com.vk.auth.validation.AuthAfterPhoneConfirmation
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * Sign-in by a super-app token (SAT): the screen it runs on, where it leads, and how it ends.
 */
interface VkSatAuthenticatorContract {

    interface View {
        val activity: FragmentActivity

        fun createCommonApiErrorViewDelegate(): CommonApiErrorViewDelegate

        /** A null title shows the generic sign-in error title. */
        fun showErrorDialog(message: String, @StringRes errorTitleResId: Int? = null)

        fun showErrorToast(message: String)

        fun showProgress(show: Boolean)

        fun <T : Any> wrapProgress(single: Single<T>): Single<T>

        fun <T : Any> wrapProgress(observable: Observable<T>): Observable<T>

        /** Toast errors go to a toast, the rest to a dialog. */
        fun showError(error: VkAuthErrorsUtils.VkError) {
            if (error.isToast) showErrorToast(error.text) else showErrorDialog(error.text)
        }
    }

    interface Router : AuthAfterPhoneConfirmation {
        fun openEnterPassword(data: VkAskPasswordData)
    }

    interface Callback {
        fun onSuccess()

        fun onFail()
    }
}
