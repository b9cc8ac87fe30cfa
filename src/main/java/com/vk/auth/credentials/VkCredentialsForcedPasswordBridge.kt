/*
 * Sets or clears the forced password held in the shared SignUpDataHolder; clearing assigns null.
 */
package com.vk.auth.credentials

import com.vk.auth.main.SignUpDataHolder

class VkCredentialsForcedPasswordBridge(
    private val dataHolder: SignUpDataHolder
) {

    fun forcePassword(password: String) {
        dataHolder.forcedPassword = password
    }

    fun clearForcedPassword() {
        dataHolder.forcedPassword = null
    }
}
