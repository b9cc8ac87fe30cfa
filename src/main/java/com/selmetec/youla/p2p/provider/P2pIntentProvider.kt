/*
 * Builds an intent for the system settings screen of this app from AppSettingsIntent defaults,
 * then sets flags to 0, which clears every flag the default intent carried.
 */
package com.selmetec.youla.p2p.provider

import android.content.Context
import android.content.Intent
import com.selmetec.youla.presentation.intent.AppSettingsIntent
import javax.inject.Inject

class P2pIntentProvider @Inject constructor() {

    fun getAppSettingsIntent(context: Context): Intent {
        return AppSettingsIntent
            .createDefault()
            .getIntent(context)
            .apply { flags = 0 }
    }
}
