/*
 * Interface for per-category portfolio settings. The list of available slugs and seller-profile
 * availability come back as RxJava Singles, while the photo limit is returned synchronously.
 */
package com.selmetec.youla.portfolio.data.provider

import io.reactivex.Single

interface PortfolioCategoryConfigProvider {

    fun getPortfolioAvailableSlugs(): Single<List<String>>

    fun getPortfolioMaxPhotosCount(slug: String): Int

    fun isSellerProfileAvailableForCategoryId(categoryId: String): Single<Boolean>
}
