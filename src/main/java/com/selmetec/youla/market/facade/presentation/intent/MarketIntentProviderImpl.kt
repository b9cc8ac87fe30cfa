/*
 * Picks one store-specific intent builder from the build flavor and returns its browser or store
 * intent only when some installed app can handle it, otherwise null. The builder is chosen once,
 * at construction, and both public methods pass through the same resolution check in validated.
 */
package com.selmetec.youla.market.facade.presentation.intent

import android.app.Application
import android.content.Intent
import com.selmetec.youla.base.utils.ktx.getResolveInfo
import com.selmetec.youla.market.google.presentation.intent.GoogleIntentProvider
import com.selmetec.youla.market.huawei.presentation.intent.HuaweiIntentProvider
import com.selmetec.youla.market.interfaces.FlavorBranch
import com.selmetec.youla.market.interfaces.Market
import com.selmetec.youla.market.interfaces.presentation.intent.IntentProvider
import com.selmetec.youla.market.rustore.presentation.intent.RustoreIntentProvider
import com.selmetec.youla.presentation.provider.MarketIntentProvider
import javax.inject.Inject

class MarketIntentProviderImpl @Inject constructor(
    flavor: FlavorBranch,
    private val app: Application
) : MarketIntentProvider {

    /**
     * A non-null installedFromMarket wins over the flavor's market; for example, market Google
     * with installedFromMarket Huawei gives HuaweiIntentProvider. The when has no else branch, so
     * every Market value needs a branch here.
     */
    private val intentProvider: IntentProvider = when (flavor.installedFromMarket ?: flavor.market) {
        Market.Google -> GoogleIntentProvider()
        Market.Huawei -> HuaweiIntentProvider()
        Market.Rustore -> RustoreIntentProvider()
    }

    override fun getBrowserIntent(packageName: String): Intent? = intentProvider
        .getBrowserIntent(packageName)
        .validated()

    override fun getMarketIntent(packageName: String): Intent? = intentProvider
        .getMarketIntent(packageName)
        .validated()

    /**
     * A null from getResolveInfo counts as no handler, so callers get null instead of an intent
     * that startActivity could not launch.
     */
    private fun Intent.validated(): Intent? = if (app.packageManager.getResolveInfo(this) != null) {
        this
    } else {
        null
    }
}
