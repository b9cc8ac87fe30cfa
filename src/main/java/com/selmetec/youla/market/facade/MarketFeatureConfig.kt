/*
 * Disables native geo support only when the flavor's market is Huawei.
 */
package com.selmetec.youla.market.facade

import com.selmetec.youla.market.interfaces.FlavorBranch
import com.selmetec.youla.market.interfaces.Market
import javax.inject.Inject

class MarketFeatureConfig @Inject constructor(
    flavorBranch: FlavorBranch,
) {

    val isNativeGeoSupported = flavorBranch.market != Market.Huawei
}
