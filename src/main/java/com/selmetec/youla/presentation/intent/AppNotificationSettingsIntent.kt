/*
 * Builds an Intent that opens the system notification settings for this app, or for a single
 * channel when channelId is non-null. Nothing is validated.
 */
package com.selmetec.youla.presentation.intent

import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings

class AppNotificationSettingsIntent @JvmOverloads constructor(
    private val channelId: String? = null
) : YIntent() {

    override fun fillUpAndValidateParameters() {}

    override fun getTargetIntent(context: Context): Intent {
        return Intent().also { intent ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // On API 26 and later, any non-null channelId, even an empty one, picks the
                // channel screen and is sent as EXTRA_CHANNEL_ID.
                intent.action = channelId
                    ?.let { Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS }
                    ?: Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                channelId?.let { intent.putExtra(Settings.EXTRA_CHANNEL_ID, it) }
            } else {
                // Older releases get the raw action with app_package and app_uid extras, and
                // channelId is ignored.
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra("app_package", context.packageName)
                intent.putExtra("app_uid", context.applicationInfo.uid)
            }
        }
    }
}
