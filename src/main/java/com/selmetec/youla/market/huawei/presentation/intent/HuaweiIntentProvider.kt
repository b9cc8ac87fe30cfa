/*
 * Builds ACTION_VIEW intents for AppGallery: a web share link for a browser, and an appmarket
 * details URI for the store app.
 */
package com.selmetec.youla.market.huawei.presentation.intent

import android.content.Intent
import android.net.Uri
import com.selmetec.youla.market.interfaces.presentation.intent.IntentProvider

class HuaweiIntentProvider : IntentProvider {

    override fun getBrowserIntent(packageName: String): Intent {
        // The web link is a fixed URL, so the packageName argument has no effect here.
        val uri = Uri.parse("https://appgallery.cloud.huawei.com/marketshare/app/CYOUR_APP_GALLERY_ID")
        return Intent(Intent.ACTION_VIEW, uri)
    }

    override fun getMarketIntent(packageName: String): Intent {
        val uri = Uri.parse("appmarket://details?id=$packageName")
        return Intent(Intent.ACTION_VIEW, uri)
    }
}
