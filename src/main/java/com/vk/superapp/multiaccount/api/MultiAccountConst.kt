/*
 * Holds the compile-time name of the security notification settings preferences store.
 */
package com.vk.superapp.multiaccount.api

class MultiAccountConst {
    companion object {
        const val SECURITY_NOTIFICATION_SETTINGS_PREFS_NAME = "multi_account_security_notification_settings_prefs"
    }
}
