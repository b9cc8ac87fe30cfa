/*
 * Opens the system app-details screen for this package as a new task that stays out of recents and
 * history.
 */
package com.selmetec.youla.intent

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

class AppSettingsIntent : YIntent() {

    override fun fillUpAndValidateParameters() {
        //nothing
    }

    override fun getTargetIntent(context: Context): Intent {
        // The package: URI tells the settings screen which app to show.
        val uri = Uri.parse("package:" + context.packageName)
        return Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri)
                .addCategory(Intent.CATEGORY_DEFAULT)
                .addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
    }

    /**
     * A public wrapper that returns exactly what getTargetIntent builds.
     */
    fun getIntent(context: Context): Intent {
        return getTargetIntent(context)
    }
}
