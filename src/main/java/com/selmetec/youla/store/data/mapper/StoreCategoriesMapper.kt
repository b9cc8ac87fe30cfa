/*
 * Converts the store category query result into domain categories with nested subcategories. For
 * each category in the flat response list, buildCategoryTree finds its children by matching
 * parentId against id and recurses, so each entry carries its whole subtree. The result has one
 * entry per input category, children included, not only the roots.
 */
package com.selmetec.youla.store.data.mapper

import com.selmetec.youla.StoreCategoriesQuery
import com.selmetec.youla.data.model.category.Category
import com.selmetec.youla.data.model.entity.Icon

import io.reactivex.functions.Function

import javax.inject.Inject

class StoreCategoriesMapper @Inject constructor() : Function<StoreCategoriesQuery.Data, List<Category>> {

    override fun apply(data: StoreCategoriesQuery.Data): List<Category> {
        // A null anywhere along the store, allCategories or categories chain yields an empty list.
        return data.store?.allCategories?.categories?.map { category -> category.category }
            ?.let { allCategories ->
                allCategories.map { convertedCategory ->
                    buildCategoryTree(rawCategory = convertedCategory, items = allCategories)
                }
            } ?: emptyList()
    }

    /**
     * Example: A has id 1 and parentId 0, and B has id 2 and parentId 1. A gets subcategories [B],
     * hasChilds true, subcategoriesIdList ["2"] and savedChildCount 1, while B gets none. Both A
     * and B also appear in the top-level result.
     */
    private fun buildCategoryTree(
        rawCategory: com.selmetec.youla.fragment.Category,
        items: List<com.selmetec.youla.fragment.Category>
    ): Category {
        // Each call rescans the full list to find children.
        val childrenRaw = items.filter { it.parentId == rawCategory.id }

        val children = if (childrenRaw.isNotEmpty()) {
            childrenRaw.map {
                buildCategoryTree(rawCategory = it, items = items)
            }
        } else {
            emptyList()
        }

        return Category(
            id = rawCategory.id.toString(),
            title = rawCategory.title,
            localParentId = formatParentId(rawCategory.parentId),
            slug = rawCategory.slug,
            icon = rawCategory.icon?.let {
                Icon(it.icon.url!!.android)
            },
            subcategories = children,
            levelOrder = rawCategory.levelOrder ?: 0,
            order = rawCategory.order,
            distanceDefault = rawCategory.distanceDefault?.toLong() ?: 0,
            isPaymentAvailable = rawCategory.paymentAvailable ?: false,
            excludePresentations = rawCategory.excludePresentations?.type ?: 0,
            slugSeo = rawCategory.slugSEO,
            isFake = rawCategory.isFakeCategory ?: false,
            hasChilds = children.isNotEmpty(),
            subcategoriesIdList = children.map { it.id!! }.toList(),
            savedChildCount = children.size
        )
    }

    /**
     * Both null and 0 mean no parent and become null; any other id becomes its string, so 5
     * becomes "5".
     */
    private fun formatParentId(parentId: Int?): String? {
        return parentId?.let {
            if (it != 0) it.toString()
            else null
        }
    }
}
