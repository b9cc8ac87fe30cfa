/*
 * Returns browser or store intents for a package only when the package manager can resolve them.
 * Callers get null otherwise, so they can check before launching.
 */
package com.selmetec.youla.market.facade.presentation.intent

import android.app.Application
import android.content.Intent
import com.selmetec.youla.market.google.presentation.intent.GoogleIntentProvider
import com.selmetec.youla.market.interfaces.presentation.intent.IntentProvider
import com.selmetec.youla.utils.ktx.getResolveInfo
import javax.inject.Inject

class MarketIntentProvider @Inject constructor(
        private val application: Application
) {
    /**
     * The intents always come from GoogleIntentProvider, whatever the build flavor.
     */
    private val intentProvider: IntentProvider = GoogleIntentProvider()

    fun getBrowserIntent(packageName: String): Intent? {
        val intent = intentProvider.getBrowserIntent(packageName)
        // A null result from getResolveInfo makes this return null rather than an intent that
        // might fail to launch.
        return if (application.packageManager.getResolveInfo(intent) != null) intent else null
    }

    fun getMarketIntent(packageName: String): Intent? {
        val intent = intentProvider.getMarketIntent(packageName)
        return if (application.packageManager.getResolveInfo(intent) != null) intent else null
    }

}
