package com.vk.auth.verification.checkaccess.router

import com.vk.auth.restore.RestoreReason
import com.vk.auth.validation.VkPassportRouterInfo

/**
 * Where the access check before a sensitive action leads: the code check, restore, the passport,
 * or back to the caller with an error.
 */
interface VkCheckAccessContract {

    interface Router {

        /**
         * Opens the code check for [satToken]; [requestAccessFactor] is true when the code is the
         * second factor, asked for after the password.
         */
        fun openCheckAccessScreen(
            satToken: String?,
            isFullscreen: Boolean,
            phoneMask: String?,
            requestAccessFactor: Boolean
        )

        fun openRestoreScreen(reason: RestoreReason)

        fun openPassportScreen(info: VkPassportRouterInfo)

        /** Leaves the check showing [errorText]; [restart] lets the caller start the check again. */
        fun closeWithError(errorText: String, restart: Boolean)
    }
}
