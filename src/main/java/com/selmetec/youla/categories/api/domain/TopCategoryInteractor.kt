/*
 * Provides the list of top categories as a single asynchronous result.
 */
package com.selmetec.youla.categories.api.domain

import com.selmetec.youla.data.model.category.Category
import io.reactivex.Single

interface TopCategoryInteractor {

    fun getTopCategories(): Single<List<Category>>

}
