// Stand-in for the VK Connect SDK's com.vk.auth.external.VkExternalAuthContract (the maker's own SDK): what the external-service
// sign-in delegate asks of its screen.
package com.vk.auth.external

import com.vk.silentauth.SilentAuthInfo
import io.reactivex.rxjava3.core.Single

internal interface VkExternalAuthContract {

    interface View {

        fun showFastLoginDialog(user: SilentAuthInfo?)

        fun showErrorToast(error: String)

        fun <T : Any> wrapProgress(single: Single<T>): Single<T>
    }
}
