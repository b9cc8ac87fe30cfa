/*
 * Builds view intents for RuStore app pages, appending the given package name to the app URL path.
 */
package com.selmetec.youla.market.rustore.presentation.intent

import android.content.Intent
import android.net.Uri
import com.selmetec.youla.market.interfaces.presentation.intent.IntentProvider

class RustoreIntentProvider : IntentProvider {

    override fun getBrowserIntent(packageName: String): Intent =
        Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://apps.rustore.ru/app/$packageName")
        )

    /**
     * Produces the same web URL as getBrowserIntent, so both kinds of request open the same page.
     */
    override fun getMarketIntent(packageName: String): Intent =
        Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://apps.rustore.ru/app/$packageName")
        )

}
