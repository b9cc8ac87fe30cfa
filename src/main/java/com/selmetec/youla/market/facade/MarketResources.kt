/*
 * Picks the string that tells the user which app store to install.
 */
package com.selmetec.youla.market.facade

import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.market.interfaces.FlavorBranch
import com.selmetec.youla.market.interfaces.Market
import javax.inject.Inject

class MarketResources @Inject constructor(
    private val flavor: FlavorBranch,
    private val rp: ResourceProvider,
) {

    fun getNeedInstallMarket(): String {
        // The store the app was installed from takes precedence. When it is null, the flavor's own
        // market is used, for example a Huawei flavor installed from Google returns the Google
        // Play text.
        val installedMarket = flavor.installedFromMarket ?: flavor.market
        return when (installedMarket) {
            Market.Google -> rp.getString(R.string.need_install_gp)
            Market.Huawei -> rp.getString(R.string.need_install_app_gallery)
            Market.Rustore -> rp.getString(R.string.need_install_ru_store)
        }
    }
}
