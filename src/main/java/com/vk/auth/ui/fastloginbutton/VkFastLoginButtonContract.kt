/*
 * Defines the two sides of the fast-login button. The Presenter is driven by the view's attach,
 * detach and click events, and the View shows the loaded silent-auth user, progress, errors and
 * the fallback popup or dialog.
 */
package com.vk.auth.ui.fastloginbutton

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.vk.auth.commonerror.delegate.CommonApiErrorViewDelegate
import com.vk.silentauth.SilentAuthInfo
import io.reactivex.rxjava3.core.Single

interface VkFastLoginButtonContract {

    interface Presenter {
        fun attachView()
        fun detachView()
        fun onContinueClick()
        fun reload(showLoader: Boolean)
        fun setPayload(payload: Bundle?)
        fun setSilentAuthInProgress(inProgress: Boolean)
        fun setTermsAreShown(shown: Boolean)
        fun getCurrentUser(): SilentAuthInfo?
    }

    interface View {
        fun getActivity(): FragmentActivity
        fun showProgress(loading: Boolean)
        fun showUser(user: SilentAuthInfo?)
        fun showErrorToast(error: String)
        fun showFastLoginDialog(user: SilentAuthInfo?, payload: Bundle?)
        /**
         * Returns true when it showed a popup, in which case the presenter does not open the
         * fast-login dialog.
         */
        fun showQrAuthLoginPopup(): Boolean
        fun createCommonApiErrorViewDelegate(): CommonApiErrorViewDelegate
        fun <T: Any> wrapProgress(single: Single<T>): Single<T>
    }

}
