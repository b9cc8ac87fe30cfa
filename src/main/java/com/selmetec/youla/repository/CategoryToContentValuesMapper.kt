/*
 * Turns a Category into a ContentValues row for the category store. Each field is put under a
 * literal column name, and two values come from elsewhere: the caller's order, and a child flag
 * worked out from the subcategory list.
 */
package com.selmetec.youla.repository

import android.content.ContentValues
import com.selmetec.youla.data.model.category.Category
import javax.inject.Inject

class CategoryToContentValuesMapper @Inject constructor() {

    /**
     * The order argument is stored as local_order exactly as given; the mapper does not check it
     * against the category's own levelOrder. Column names are plain strings here, so they must
     * match the target table's schema by hand.
     */
    fun map(category: Category, order: Int): ContentValues {
        return ContentValues().apply {
            put("id", category.id)
            put("title", category.title)
            put("title_create", category.createTitle)
            put("title_search", category.searchTitle)
            put("slug", category.slug)
            put("icon_url", category.iconUrl)
            put("local_order", order)
            put("payment_available", category.isPaymentAvailable)
            put("level_order", category.levelOrder)
            // Only the presence of children is stored, not the children themselves. For example, a
            // category with 0 subcategories gets has_childs false, and one with 3 gets true.
            put("has_childs", !category.subcategories.isEmpty())
            put("exclude_presentations", category.excludePresentations)
            put("slug_seo", category.slugSeo)
            put("distance_default", category.distanceDefault)
            put("is_fake_category", category.isFake)
            put("direct_creation", category.directCreation)
            put("without_review", category.withoutReview)
            put("view_type_default", category.viewTypeDefault)
            put("sort_order_default", category.sortOrderDefault)
            put("label", category.label)
            put("is_popular", category.isPopular)
        }
    }

}
