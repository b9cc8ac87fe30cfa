/*
 * Contract that loads the top categories as one Rx emission of the whole list, or an error.
 */
package com.selmetec.youla.activeseller.top_categories.domain

import com.selmetec.youla.models.category.Category
import io.reactivex.Single

interface ActiveSellerTopCategoriesInteractor {

    fun getTopCategories(): Single<List<Category>>
}
