/*
 * Implements the external-auth view contract over a FragmentActivity. The fast-login sheet is
 * shown with the given user as a one-item list, or with an empty list. Errors become toasts
 * through the superapp UI router, and progress wraps the Single for that activity.
 */
package com.vk.auth.external

import androidx.fragment.app.FragmentActivity
import com.vk.auth.ui.fastlogin.VkFastLoginBottomSheetFragment
import com.vk.silentauth.SilentAuthInfo
import com.vk.superapp.bridges.superappUiRouter
import com.vk.core.extensions.wrapProgress
import io.reactivex.rxjava3.core.Single

internal class VkExternalAuthViewDelegate(private val activity: FragmentActivity) : VkExternalAuthContract.View {

    override fun showFastLoginDialog(user: SilentAuthInfo?) {
        VkFastLoginBottomSheetFragment.Builder()
            .provideUsers(if (user != null) listOf(user) else emptyList())
            .show(activity.supportFragmentManager, "FastLogin")
    }

    override fun showErrorToast(error: String) {
        superappUiRouter.showToast(activity, error)
    }

    override fun <T : Any> wrapProgress(single: Single<T>): Single<T> {
        return single.wrapProgress(activity)
    }
}
