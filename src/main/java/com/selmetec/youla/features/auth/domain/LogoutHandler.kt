/*
 * Lets a YLogout caller trigger AuthUtils.logoutAndRestart, which must run on a worker thread.
 */
package com.selmetec.youla.features.auth.domain

import com.selmetec.youla.presentation.interfaces.YLogout

class LogoutHandler(private val authUtils: AuthUtils): YLogout {
    override fun invoke() {
        authUtils.logoutAndRestart()
    }
}
