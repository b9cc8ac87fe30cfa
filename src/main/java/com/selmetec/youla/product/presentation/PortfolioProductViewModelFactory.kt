/*
 * Obtains the PortfolioProductViewModel by passing the injected ProductPagerActivity to
 * PortfolioProductViewModelProvider. Each create call asks the provider again, so the provider
 * decides whether an instance is reused.
 */
package com.selmetec.youla.product.presentation

import com.selmetec.youla.activities.product.ProductPagerActivity
import com.selmetec.youla.portfolio.presentation.product.PortfolioProductViewModel
import com.selmetec.youla.portfolio.presentation.product.PortfolioProductViewModelProvider
import javax.inject.Inject

class PortfolioProductViewModelFactory @Inject constructor(
    private val productPagerActivity: ProductPagerActivity,
    private val portfolioProductViewModelProvider: PortfolioProductViewModelProvider
) {
    fun create(): PortfolioProductViewModel {
        return portfolioProductViewModelProvider.provide(productPagerActivity)
    }
}
