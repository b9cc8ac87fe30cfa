/*
 * Contract for getting category configs by slug or category id, from cache or as an Rx Single,
 * plus the slugs that offer a portfolio.
 */
package com.selmetec.youla.categories.api.data

import io.reactivex.Single

interface CategoryConfigRepository {

    fun getCached(slug: String): CategoryConfigResult

    fun loadConfig(slug: String): Single<CategoryConfigResult>

    fun loadConfigForCategoryId(categoryId: String?): Single<CategoryConfigResult>

    fun getPortfolioAvailableSlugs(): Single<List<String>>

}
