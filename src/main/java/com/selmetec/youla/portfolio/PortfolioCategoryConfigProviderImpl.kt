/*
 * Answers portfolio questions from category configs held by CategoryConfigRepository. The photo
 * limit is read synchronously, while seller-profile availability and the available slugs stay
 * reactive Singles for the caller to subscribe to.
 */
package com.selmetec.youla.portfolio

import com.selmetec.youla.portfolio.data.provider.PortfolioCategoryConfigProvider
import com.selmetec.youla.categories.api.data.CategoryConfigRepository
import io.reactivex.Single
import javax.inject.Inject

class PortfolioCategoryConfigProviderImpl @Inject constructor(
    private val categoryConfigRepository: CategoryConfigRepository
) : PortfolioCategoryConfigProvider {

    /**
     * blockingGet blocks the calling thread until the config Single emits, and it rethrows any
     * error the Single ends with.
     */
    override fun getPortfolioMaxPhotosCount(slug: String): Int =
        categoryConfigRepository
            .loadConfig(slug)
            .blockingGet()
            .categoryConfig
            .sellerProfileConfig
            .settings
            .maxPhoto

    /**
     * Nothing loads until the returned Single is subscribed. The flag is then taken from the
     * sellerProfileConfig of the loaded result.
     */
    override fun isSellerProfileAvailableForCategoryId(categoryId: String): Single<Boolean> =
        categoryConfigRepository
            .loadConfigForCategoryId(categoryId)
            .map(SellerProfileEnabledMapper)

    override fun getPortfolioAvailableSlugs(): Single<List<String>> =
        categoryConfigRepository
            .getPortfolioAvailableSlugs()

}
