/*
 * The install source always equals the target market, and a market's services are available only
 * if they are in the fixed list.
 */
package com.selmetec.youla.market.interfaces

internal class MarketFlavorBranch(
    override val market: Market,
    private val availableServices: List<Market>,
) : FlavorBranch {
    override val installedFromMarket: Market = market

    /**
     * For example, the list [Google] gives Available for Google and Unavailable for Huawei.
     */
    override fun servicesAvailability(market: Market): ServiceResult = when {
        availableServices.contains(market) -> ServiceResult.Available
        else -> ServiceResult.Unavailable
    }
}
