/*
 * Lists the markets in the priority order that UniversalFlavorBranch walks when it picks the app's
 * market.
 */
package com.selmetec.youla.market.universal

import com.selmetec.youla.market.interfaces.Market

object UniversalBuildPreferences {
    val preferredMarketsOrdered: List<Market> = listOf(
        Market.Google,
        Market.Huawei,
        Market.Rustore,
    )
}
