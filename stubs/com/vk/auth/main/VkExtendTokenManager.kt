// Stand-in for the VK Connect SDK's com.vk.auth.main.VkExtendTokenManager (the maker's own SDK): asks the user's password to widen a partial VK token. That needs the VK servers; in this build it ends as cancelled.
package com.vk.auth.main

import android.content.Context

object VkExtendTokenManager {

    interface Callback {
        fun onTokenExtendSuccess(newToken: String)

        fun onNewUserAuthSuccess(userId: Long, newToken: String)

        fun onTokenExtendCancel()
    }

    @JvmStatic
    fun extendToken(context: Context, partialToken: String, extendHash: String, callback: Callback) {
        callback.onTokenExtendCancel()
    }
}
