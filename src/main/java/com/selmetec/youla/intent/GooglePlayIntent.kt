package com.selmetec.youla.intent

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens this app's page in the store app ("market://details?id=" with the package name).
 */
class GooglePlayIntent : YIntent() {

    override fun fillUpAndValidateParameters() {
        //nothing
    }

    override fun getTargetIntent(context: Context): Intent {
        return Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
    }
}
