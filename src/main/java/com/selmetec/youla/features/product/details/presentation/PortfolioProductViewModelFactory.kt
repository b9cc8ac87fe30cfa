/*
 * Creates a PortfolioProductViewModel by passing the injected ProductPagerActivity to
 * PortfolioProductViewModelProvider. Both arrive through constructor injection, so create only
 * joins the activity to the provider when it is called.
 */
package com.selmetec.youla.features.product.details.presentation

import androidx.compose.runtime.internal.StabilityInferred
import com.selmetec.youla.portfolio.presentation.product.PortfolioProductViewModel
import com.selmetec.youla.portfolio.presentation.product.PortfolioProductViewModelProvider
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class PortfolioProductViewModelFactory @Inject constructor(
    private val productPagerActivity: ProductPagerActivity,
    private val portfolioProductViewModelProvider: PortfolioProductViewModelProvider
) {
    fun create(): PortfolioProductViewModel {
        return portfolioProductViewModelProvider.provide(productPagerActivity)
    }
}
