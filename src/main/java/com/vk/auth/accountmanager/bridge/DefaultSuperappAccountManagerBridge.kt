/*
 * Reacts to the system deleting the account by logging the user out of superapp auth with the USER
 * reason.
 */
package com.vk.auth.accountmanager.bridge

import com.vk.superapp.bridges.LogoutReason
import com.vk.superapp.bridges.SuperappAccountManagerBridge
import com.vk.superapp.bridges.superappAuth

class DefaultSuperappAccountManagerBridge : SuperappAccountManagerBridge {

    override fun onAccountDeletedInSystem() {
        superappAuth.logout(LogoutReason.USER)
    }
}
