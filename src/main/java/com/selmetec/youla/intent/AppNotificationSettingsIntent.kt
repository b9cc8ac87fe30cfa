/*
 * Builds the system intent that opens this app's notification settings. The intent depends on the
 * platform version. Nothing goes into params; every extra is placed on the Intent itself.
 */
package com.selmetec.youla.intent

import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings

class AppNotificationSettingsIntent constructor(
        private val channel: String? = null
): YIntent() {

    override fun fillUpAndValidateParameters() {
        //nothing
    }

    override fun getTargetIntent(context: Context): Intent {
        val intent = Intent()

        // On Android O and later, a non-null channel opens that channel's settings page and also
        // adds EXTRA_CHANNEL_ID. A null channel opens the app-wide notification page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.action = if (channel != null) {
                Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS
            } else {
                Settings.ACTION_APP_NOTIFICATION_SETTINGS
            }

            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)

            if (channel != null) {
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, channel)
            }
        } else {
            // Before O there is no EXTRA_APP_PACKAGE constant, so the package and uid go under
            // plain string keys.
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra("app_package", context.packageName)
            intent.putExtra("app_uid", context.applicationInfo.uid)
        }

        return intent
    }
}
