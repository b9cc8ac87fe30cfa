// Stand-in for the VK Connect SDK's com.vk.auth.main.VkSilentTokenExchanger (the maker's own SDK): the app's hook that trades a VK silent token for a session.
package com.vk.auth.main

import com.vk.silentauth.SilentAuthInfo

interface VkSilentTokenExchanger {

    fun exchangeSilentToken(user: SilentAuthInfo, modifiedUser: VkFastLoginModifiedUser?, source: SilentAuthSource): Result

    sealed class Result {
        class Success(val accessToken: String, val userID: Long) : Result() {
            val uid: Long get() = userID
        }

        class Error(
            val errorMessage: Throwable?,
            val errorData: String?,
            val silentTokenWasUsed: Boolean = false
        ) : Result() {
            val cause: Throwable? get() = errorMessage
            val message: String? get() = errorData
        }
    }
}
