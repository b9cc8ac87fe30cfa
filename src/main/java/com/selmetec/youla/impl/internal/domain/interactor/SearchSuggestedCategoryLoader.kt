/*
 * Resolves a category slug into a Category through Rx. It asks CategoryInteractor for the top
 * parent of Category.FAKE_INSTANCE with its slug set to slugId. When the result's id equals its
 * own child category id, the result is replaced by the top parent of the repository's default
 * subcategory.
 */
package com.selmetec.youla.impl.internal.domain.interactor

import com.selmetec.youla.categories.api.data.CategoryRepository
import com.selmetec.youla.categories.api.domain.CategoryInteractor
import com.selmetec.youla.data.model.category.Category
import io.reactivex.Maybe
import javax.inject.Inject

class SearchSuggestedCategoryLoader @Inject constructor(
    private val categoryInteractor: CategoryInteractor,
    private val categoryRepository: CategoryRepository
) {
    fun loadCategory(slugId: String): Maybe<Category> {
        val emptyCategory = Category.FAKE_INSTANCE.apply { slug = slugId }
        return categoryInteractor.getTopParent(emptyCategory, true)
            .flatMap { category -> resolveSuggestedCategory(category)}
    }

    /**
     * When the first getTopParent completes empty, flatMap never calls this method, so
     * loadCategory completes empty as well.
     */
    private fun resolveSuggestedCategory(category: Category) : Maybe<Category> {
        if (category.id == category.getChildCategoryId()) {
            return categoryRepository.getDefaultSubcategoryForCategory(category.id.orEmpty())
                .flatMapMaybe { category ->
                    categoryInteractor.getTopParent(category, true)
                }
        } else {
            return Maybe.just(category)
        }
    }
}
