/*
 * Launch description for NotificationSettingsActivity: getTargetIntent names the activity, and
 * fillUpAndValidateParameters copies the optional flag into params under the "extra_flag" key.
 */
package com.selmetec.youla.notification_settings.domain

import android.content.Context
import android.content.Intent

import com.selmetec.youla.notification_settings.data.NotificationSettingsFlag
import com.selmetec.youla.notification_settings.presentation.NotificationSettingsActivity
import com.selmetec.youla.presentation.intent.YIntent

class NotificationSettingsIntent(
    private val flag: NotificationSettingsFlag? = null
) : YIntent() {

    object Key {
        const val KEY_NOTIFICATION_SETTINGS_FLAG = "extra_flag"
    }

    override fun fillUpAndValidateParameters() {
        // With a null flag nothing is put, so params carry no such key.
        if (flag != null) {
            params.putParcelable(Key.KEY_NOTIFICATION_SETTINGS_FLAG, flag)
        }
    }

    override fun getTargetIntent(context: Context): Intent {
        return Intent(context, NotificationSettingsActivity::class.java)
    }
}
