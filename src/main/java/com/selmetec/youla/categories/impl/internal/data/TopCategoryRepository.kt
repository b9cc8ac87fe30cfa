/*
 * Keeps the top-menu categories in memory after the first successful fetch and returns that list
 * on later calls without another network request.
 */
package com.selmetec.youla.categories.impl.internal.data

import com.selmetec.youla.categories.impl.internal.data.model.TopCategoryEntity
import io.reactivex.Single
import javax.inject.Inject

class TopCategoryRepository @Inject constructor(private val categoryApi: CategoryApi) {
    /**
     * Holds the last fetched list; an empty response leaves it empty, so the next call fetches
     * again.
     */
    private val cachedCategories = mutableListOf<TopCategoryEntity>()

    private fun cacheTopCategories(list: List<TopCategoryEntity>) {
        cachedCategories.clear()
        cachedCategories.addAll(list)
    }

    fun getTopMenuCategories(): Single<List<TopCategoryEntity>> {
        return if (cachedCategories.isNotEmpty()) {
            // The cached mutable list itself is emitted, not a copy.
            Single.just(cachedCategories)
        } else {
            categoryApi.getTopMenuCategories()
                .doAfterSuccess { cacheTopCategories(it) }
        }
    }
}
