package com.selmetec.youla.intent

import android.content.Context
import android.content.Intent
import com.selmetec.youla.market.google.presentation.intent.GoogleIntentProvider

/**
 * Opens this app's page in the app store: in the store app when one can handle its market://
 * link, otherwise on the store's web site.
 */
class GooglePlayIntent : YIntent() {

    override fun fillUpAndValidateParameters() {
        //nothing
    }

    override fun getTargetIntent(context: Context): Intent {
        val provider = GoogleIntentProvider()
        val marketIntent = provider.getMarketIntent(context.packageName)
        return if (marketIntent.resolveActivity(context.packageManager) != null) {
            marketIntent
        } else {
            provider.getBrowserIntent(context.packageName)
        }
    }
}
