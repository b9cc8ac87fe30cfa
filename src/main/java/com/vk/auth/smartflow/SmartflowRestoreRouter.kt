/*
 * Forwards restore requests to the sign-up router held by AuthLib.
 */
package com.vk.auth.smartflow

import com.vk.auth.main.AuthLib
import com.vk.auth.restore.RestoreReason

class SmartflowRestoreRouter {

    fun openRestore(restoreReason: RestoreReason) {
        AuthLib.signUpRouter.openRestore(restoreReason)
    }
}
