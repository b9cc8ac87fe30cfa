/*
 * Declares reactive loading of category configs by slug or category id, and listing of portfolio
 * slugs.
 */
package com.selmetec.youla.repository.categoryconfig

import io.reactivex.Single

interface CategoryConfigRepository {

    fun getPortfolioAvaliableSlugs(): Single<List<String>>

    fun loadConfig(slug: String): Single<CategoryConfigResult>

    fun loadConfigForCategoryId(categoryId: String?): Single<CategoryConfigResult>
}
