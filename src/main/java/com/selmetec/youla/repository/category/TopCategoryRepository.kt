/*
 * Declares the contract for fetching the top menu category list reactively.
 */
package com.selmetec.youla.repository.category

import com.selmetec.youla.models.entity.TopCategoryEntity

import io.reactivex.Single

interface TopCategoryRepository {

    fun getTopMenuCategories(): Single<List<TopCategoryEntity>>
}
