/*
 * Stands in as a `VkSilentTokenExchanger` that never exchanges anything. Every call returns an
 * error.
 */
package com.vk.auth.internal

import com.vk.auth.main.SilentAuthSource
import com.vk.auth.main.VkFastLoginModifiedUser
import com.vk.auth.main.VkSilentTokenExchanger
import com.vk.silentauth.SilentAuthInfo

internal class StubSilentTokenExchanger : VkSilentTokenExchanger {
    override fun exchangeSilentToken(
        user: SilentAuthInfo,
        modifiedUser: VkFastLoginModifiedUser?,
        source: SilentAuthSource
    ): VkSilentTokenExchanger.Result {
        // All arguments are ignored. The result is an `Error` with null as its first argument and
        // the class name as its text.
        return VkSilentTokenExchanger.Result.Error(null, "StubSilentTokenExchanger")
    }
}
