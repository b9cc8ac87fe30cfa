/*
 * Implements the logout callback by logging out and restarting through the auth utils.
 */
package com.selmetec.youla.utils

import com.selmetec.youla.interfaces.YLogout

class LogoutHandler(private val authUtils: AuthUtils) : YLogout {
    override fun invoke() {
        authUtils.logoutAndRestart()
    }
}
