/*
 * Describes the market a build targets and the markets whose services it reports available; of()
 * builds the default implementation.
 */
package com.selmetec.youla.market.interfaces

interface FlavorBranch {
    val market: Market

    val installedFromMarket: Market?

    fun servicesAvailability(market: Market): ServiceResult

    companion object {
        fun of(market: Market, availableServices: List<Market> = listOf(market)): FlavorBranch = MarketFlavorBranch(
            market = market,
            availableServices = availableServices,
        )
    }
}
