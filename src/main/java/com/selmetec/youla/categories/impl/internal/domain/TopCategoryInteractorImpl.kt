/*
 * Converts the top-menu entities from TopCategoryRepository into Category objects, using each
 * entity's position in the returned list as its order. toCategory copies the entity's fields and
 * derives child counts and flags from childIds and subCategories.
 */
package com.selmetec.youla.categories.impl.internal.domain

import com.selmetec.youla.categories.api.domain.TopCategoryInteractor
import com.selmetec.youla.categories.impl.internal.data.TopCategoryRepository
import com.selmetec.youla.categories.impl.internal.data.model.TopCategoryEntity
import com.selmetec.youla.data.model.category.Category
import io.reactivex.Single
import javax.inject.Inject

internal class TopCategoryInteractorImpl @Inject constructor(
        private val topCategoryRepository: TopCategoryRepository
) : TopCategoryInteractor {

    override fun getTopCategories(): Single<List<Category>> {
        return topCategoryRepository.getTopMenuCategories()
                .map { topCategories -> topCategories.mapIndexed(this::toCategory) }
    }

    private fun toCategory(index: Int, topCategory: TopCategoryEntity): Category {
        val category = Category()
        when {
            // When subCategories is non-empty, the entity's childIds is replaced by their ids, so
            // the count, hasChilds and the id list below follow the subcategories. Example: at
            // index 3 with subcategories a and b, savedChildCount is 2, hasChilds and hasGroup are
            // true, and order is 3.
            topCategory.subCategories.isNullOrEmpty().not() -> {
                topCategory.childIds = topCategory.subCategories.map { it.id }.toMutableList()
            }
        }
        category.apply {
            id = topCategory.id
            title = topCategory.name
            createTitle = topCategory.createTitle
            searchTitle = topCategory.searchTitle
            icon = topCategory.icon
            slug = topCategory.slug
            // Without childIds the count is 0, hasChilds is false and subcategoriesIdList gets a
            // new empty list.
            savedChildCount = topCategory.childIds?.size ?: 0
            hasChilds = topCategory.childIds.isNullOrEmpty().not()
            isPaymentAvailable = topCategory.paymentAvailable
            hasGroup = topCategory.subCategories.isNullOrEmpty().not()
            // When childIds is present, the same list instance as the entity's is stored here.
            subcategoriesIdList = topCategory.childIds ?: mutableListOf()
            this.order = index
            directCreation = topCategory.directCreation
            withoutReview = topCategory.withoutReview
            label = topCategory.label
        }
        return category
    }
}
