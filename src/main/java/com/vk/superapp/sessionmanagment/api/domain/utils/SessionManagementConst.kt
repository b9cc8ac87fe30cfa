/*
 * Holds the preference store names used for session storage variants. Keeping them in a companion
 * object as const vals makes them compile-time constants.
 */
package com.vk.superapp.sessionmanagment.api.domain.utils

class SessionManagementConst {
    companion object {
        const val AUTHORIZED_PREF_NAME = "session_management"
        const val PLAIN_AUTHORIZED_PREF_NAME = "plain_session_management"
        const val ENCRYPTED_AUTHORIZED_PREF_NAME = "encrypted_session_management"
        const val NON_ENCRYPTED_AUTHORIZED_PREF_NAME = "session_management_unencrypted"
    }
}
