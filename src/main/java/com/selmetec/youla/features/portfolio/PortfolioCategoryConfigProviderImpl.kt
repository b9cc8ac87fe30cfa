/*
 * Adapts the category config repository for the portfolio feature. Available slugs and
 * seller-profile availability are passed through as reactive singles, while the photo limit is
 * read synchronously from the loaded config.
 */
package com.selmetec.youla.features.portfolio

import com.selmetec.youla.categories.api.data.CategoryConfigRepository
import com.selmetec.youla.portfolio.data.provider.PortfolioCategoryConfigProvider
import io.reactivex.Single
import javax.inject.Inject

class PortfolioCategoryConfigProviderImpl @Inject constructor(
    private val categoryConfigRepository: CategoryConfigRepository
) : PortfolioCategoryConfigProvider {

    override fun getPortfolioAvailableSlugs(): Single<List<String>> {
        return categoryConfigRepository.getPortfolioAvailableSlugs()
    }

    override fun getPortfolioMaxPhotosCount(slug: String): Int {
        // Blocks the calling thread until the config for this slug loads, and throws here if the
        // load fails.
        return categoryConfigRepository.loadConfig(slug).blockingGet().categoryConfig.sellerProfileConfig.settings.maxPhoto
    }

    override fun isSellerProfileAvailableForCategoryId(categoryId: String): Single<Boolean> {
        return categoryConfigRepository.loadConfigForCategoryId(categoryId).map { it.categoryConfig.sellerProfileConfig.enabled }
    }
}
