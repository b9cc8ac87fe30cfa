/*
 * Builds an Intent that opens a system settings screen for this app, addressed by a package: URI
 * built from the context's package name. The companion picks the action: the app details page, or
 * on API 34 and later the full-screen-intent permission page.
 */
package com.selmetec.youla.presentation.intent

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

class AppSettingsIntent(private val action: String) : YIntent() {

    companion object {
        @JvmStatic
        fun createDefault(): AppSettingsIntent = AppSettingsIntent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)

        fun createFsi(): AppSettingsIntent =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
                AppSettingsIntent("android.settings.MANAGE_APP_USE_FULL_SCREEN_INTENT")
            else
                AppSettingsIntent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
    }

    override fun fillUpAndValidateParameters() {}

    fun getIntent(context: Context): Intent = getTargetIntent(context)

    override fun getTargetIntent(context: Context): Intent {
        val uri = Uri.parse("package:${context.packageName}")
        // NEW_TASK lets this start from a non-Activity context, while NO_HISTORY and
        // EXCLUDE_FROM_RECENTS keep the settings screen out of the back stack and the recents
        // list.
        return Intent(action, uri)
            .addCategory(Intent.CATEGORY_DEFAULT)
            .addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
    }
}
