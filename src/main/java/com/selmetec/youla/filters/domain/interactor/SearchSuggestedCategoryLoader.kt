/*
 * Resolves a category slug to its top parent by wrapping the slug in the fake category instance.
 * When the resolved category's id equals its childCategoryId, it instead loads the default
 * subcategory for that id and resolves that subcategory's top parent. A missing id is passed as an
 * empty string.
 */
package com.selmetec.youla.filters.domain.interactor

import com.selmetec.youla.interactor.CategoryInteractor
import com.selmetec.youla.models.category.Category
import com.selmetec.youla.repository.CategoryRepository
import io.reactivex.Maybe
import javax.inject.Inject

class SearchSuggestedCategoryLoader @Inject constructor(
    private val categoryInteractor: CategoryInteractor,
    private val categoryRepository: CategoryRepository) {

    fun loadCategory(slugId: String): Maybe<Category> {
        val fakeCategory = Category.FAKE_INSTANCE.apply {
            slug = slugId
        }
        return categoryInteractor.getTopParent(fakeCategory, true).flatMap { category ->
            if (category.id == category.childCategoryId) {
                categoryRepository
                    .getDefaultSubcategoryForCategory(category.id ?: "")
                    .flatMapMaybe { categoryInteractor.getTopParent(it, true) }
            } else Maybe.just(category)
        }
    }
}
