/*
 * Loads top categories from TopCategoryInteractor and passes them through PromoCategoryFilter. The
 * active-seller screen therefore gets only promo-labelled categories, or the whole list if none
 * carry that label.
 */
package com.selmetec.youla.activeseller

import com.selmetec.youla.activeseller.top_categories.domain.ActiveSellerTopCategoriesInteractor
import com.selmetec.youla.interactor.category.TopCategoryInteractor
import com.selmetec.youla.models.category.Category

import io.reactivex.Single

import javax.inject.Inject

class ActiveSellerTopCategoriesInteractorImpl @Inject constructor(
    private val topCategoryInteractor: TopCategoryInteractor
) : ActiveSellerTopCategoriesInteractor {

    override fun getTopCategories(): Single<List<Category>> {
        return topCategoryInteractor.getTopCategories()
            .map(PromoCategoryFilter)
    }
}
