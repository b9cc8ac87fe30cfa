/*
 * Opens the push notification settings screen with the required texts and, if set, the current
 * user settings. The class is open for extension.
 */
package com.selmetec.youla.intent

import android.content.Context
import android.content.Intent

import com.selmetec.youla.activities.settings.PushNotificationSettingsActivity
import com.selmetec.youla.models.UserSettings
import com.selmetec.youla.models.texts.NotificationSettingsTexts

open class NotificationSettingsIntent(private val texts: NotificationSettingsTexts) : YIntent() {

    private var userSettings: UserSettings? = null

    override fun fillUpAndValidateParameters() {
        // User settings go in under a literal key and are left out when null. The texts are always
        // written.
        userSettings?.let { params.putParcelable("usersettings", it) }
        params.putParcelable(YIntent.ExtraKeys.TEXTS, texts)
    }

    fun withUserSettings(userSettings : UserSettings?) : NotificationSettingsIntent {
        this.userSettings = userSettings
        return this
    }

    override fun getTargetIntent(context: Context): Intent? {
        return Intent(context, PushNotificationSettingsActivity::class.java)
    }
}
