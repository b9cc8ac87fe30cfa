/*
 * Fetches top-menu category entities from the repository and converts each one into a Category
 * whose order is its position in the list. When an entity has subcategories, their ids are first
 * written back into the entity's childIds. The child count, hasChilds and the id list are then
 * read from childIds, whether they were just set or were already there.
 */
package com.selmetec.youla.interactor.category

import android.os.Bundle

import com.selmetec.youla.models.category.Category
import com.selmetec.youla.models.entity.TopCategoryEntity
import com.selmetec.youla.repository.category.TopCategoryRepository
import com.selmetec.youla.utils.rx.SchedulersFactory

import io.reactivex.Single

import javax.inject.Inject

class LoadTopMenuCategoryUseCase @Inject constructor(
        private val topCategoryRepository: TopCategoryRepository,
        schedulersFactory: SchedulersFactory
) : SingleUseCaseAbstract<List<Category>>(schedulersFactory) {

    override fun buildSubscription(): Single<List<Category>> {
        return getTopCategories()
    }

    override fun parseArgs(args: Bundle) {
        args.getString("presentation")
    }

    private fun getTopCategories() : Single<List<Category>> {
        return topCategoryRepository.getTopMenuCategories().map { transform(it) }
    }

    private fun transform(topCategories: List<TopCategoryEntity>): MutableList<Category> {
        return ArrayList<Category>().apply {
            // The index becomes the order, so the third entity gets order 2.
            topCategories.forEachIndexed { index, topCategoryEntity ->
                this@apply.add(transform(topCategoryEntity, index))
            }
        }
    }

    private fun transform(
            topCategory: TopCategoryEntity,
            order: Int
    ): Category {
        val category = Category()
        // If subcategories is null or empty, the entity's existing childIds are left as they were.
        if (!topCategory.subCategories.isNullOrEmpty()) {
            val childIds: MutableList<String> = ArrayList()
            for (child in topCategory.subCategories) {
                childIds.add(child.id)
            }
            topCategory.apply {
                this.childIds = childIds
            }
        }

        category.id = topCategory.id
        category.title = topCategory.name
        category.icon = topCategory.icon
        category.slug = topCategory.slug
        // Example: three subcategory ids give savedChildCount 3 and hasChilds true. Null childIds
        // give 0 here and an empty mutable list below.
        category.savedChildCount = topCategory.childIds?.size ?: 0
        category.hasChilds = topCategory.childIds.isNullOrEmpty().not()
        category.isPaymentAvailable = topCategory.paymentAvailable
        // hasGroup depends only on subcategories, while hasChilds depends on childIds. They can
        // differ when an entity has childIds but no subcategories.
        category.hasGroup = topCategory.subCategories.isNullOrEmpty().not()
        category.subcategoriesIdList = topCategory.childIds ?: mutableListOf()
        category.order = order

        return category
    }
}
