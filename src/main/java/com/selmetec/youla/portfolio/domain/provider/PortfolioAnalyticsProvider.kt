/*
 * Declares analytics hooks for creating, opening, updating and viewing portfolios and for taps on
 * adding photos. Each hook receives category, image or product identifiers as strings.
 */
package com.selmetec.youla.portfolio.domain.provider

interface PortfolioAnalyticsProvider {
    fun createPortfolio(categoryId: String, imagesIds: List<String>)
    fun openPersistedPortfolio(categoryId: String, imagesIds: List<String>)
    fun openEmptyPortfolio(categoryId: String)
    fun addPortfolioPhotosClick(productId: String)
    fun updatePortfolio(categoryId: String, imagesIds: List<String>)

    fun portfolioShow(categoryId: String, productId: String)
    fun myPortfolioShow(categoryId: String, productId: String)
}
