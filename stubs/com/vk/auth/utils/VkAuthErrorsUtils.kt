// Stand-in for the maker's sign-in SDK error helper (com.vk.auth.utils.VkAuthErrorsUtils): turns a failure into the
// text to show; network failures get the network-error text.
package com.vk.auth.utils

import android.content.Context
import java.io.IOException

object VkAuthErrorsUtils {

    class VkError(
        val text: String,
        val isToast: Boolean = false,
        val isWebView: Boolean = false,
        val shouldSkip: Boolean = false,
    )

    fun isIOError(error: Throwable?): Boolean = error is IOException || error?.cause is IOException

    @Suppress("UNUSED_PARAMETER")
    fun getDetailedError(context: Context, error: Throwable?, isPasswordCheck: Boolean = false): VkError {
        val text = when {
            isIOError(error) -> context.getString(com.vk.auth.common.R.string.vk_auth_load_network_error)
            !error?.message.isNullOrBlank() -> error?.message.orEmpty()
            else -> context.getString(com.vk.auth.common.R.string.vk_auth_unknown_error)
        }
        return VkError(text = text, isToast = isIOError(error))
    }
}
