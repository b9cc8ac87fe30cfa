package com.selmetec.youla.market.google.presentation.intent

import android.content.Intent
import android.net.Uri
import com.selmetec.youla.market.interfaces.presentation.intent.IntentProvider

/**
 * The app store page of a package: the store app through its market:// scheme, or the same page
 * on the store's web site.
 */
class GoogleIntentProvider : IntentProvider {

    override fun getBrowserIntent(packageName: String): Intent =
        Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
        )

    override fun getMarketIntent(packageName: String): Intent =
        Intent(
            Intent.ACTION_VIEW,
            Uri.parse("market://details?id=$packageName")
        )
}
