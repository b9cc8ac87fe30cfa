/*
 * Declares the gray OAuth binding contract: callers pass an activity and a result callback in
 * Params, and bind reports its outcome as a BindResult. Results are Parcelable, so they can travel
 * in a Bundle.
 */
package com.vk.auth.oauth.component.bind

import android.os.Parcelable
import androidx.fragment.app.FragmentActivity
import kotlinx.parcelize.Parcelize

interface VkGrayOAuthBind {

    data class Params(
        val activity: FragmentActivity,
        val onResult: ((BindResult) -> Unit)
    )

    fun bind(params: Params)

    @Parcelize
    sealed interface BindResult : Parcelable {

        @Parcelize
        data object SuccessBindToVkId : BindResult

        @Parcelize
        data object SuccessBindGrayVkId : BindResult

        @Parcelize
        data object Cancel : BindResult

        @Parcelize
        data object UserNotFound : BindResult

        @Parcelize
        data object BindUnavailable : BindResult

        @Parcelize
        class Error(val throwable: Throwable) : BindResult

    }

    companion object {
        // Fallback used when no real implementation is provided by the DI graph
        internal val STUB: VkGrayOAuthBind = object : VkGrayOAuthBind {
            override fun bind(params: Params) {
                // Reports failure synchronously on the calling thread without touching the
                // activity, so callers still receive a result when nothing is wired.
                params.onResult.invoke(BindResult.Error(NotImplementedError("Not found dependency!")))
            }
        }
    }
}
