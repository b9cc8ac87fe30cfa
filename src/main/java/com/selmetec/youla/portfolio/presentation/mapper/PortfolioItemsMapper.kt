/*
 * Contract for turning a PortfolioState into adapter rows; the flag tells whether the viewer owns
 * the portfolio.
 */
package com.selmetec.youla.portfolio.presentation.mapper

import com.selmetec.youla.portfolio.domain.model.PortfolioState
import com.selmetec.youla.presentation.model.AdapterItem

interface PortfolioItemsMapper {
    fun map(
        portfolioState: PortfolioState,
        isMyPortfolio: Boolean = true
    ): List<AdapterItem>
}
