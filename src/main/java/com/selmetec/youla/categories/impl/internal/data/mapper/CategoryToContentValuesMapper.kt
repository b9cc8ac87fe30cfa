/*
 * Turns a Category into the ContentValues for one row of the category table, the shape that
 * CursorToCategoryMapper reads back. map copies each scalar field under its column name. Nested
 * subcategories are not written, only a flag saying whether any exist, so the caller stores a tree
 * row by row.
 */
package com.selmetec.youla.categories.impl.internal.data.mapper

import android.content.ContentValues
import com.selmetec.youla.base.database.api.model.Category as CategoryTable
import com.selmetec.youla.data.model.category.Category
import javax.inject.Inject

/**
 * It holds no state, so one injected instance can serve any number of rows.
 */
class CategoryToContentValuesMapper @Inject constructor() {

    /**
     * One row of the category table. order comes from the caller and is stored as local_order;
     * has_childs is derived from the subcategories. parent_id is left to the caller.
     */
    fun map(category: Category, order: Int): ContentValues {
        val values = ContentValues()
        values.put(CategoryTable.FIELD_ID, category.id)
        values.put(CategoryTable.FIELD_SLUG, category.slug)
        values.put(CategoryTable.FIELD_TITLE, category.title)
        values.put(CategoryTable.FIELD_TITLE_CREATE, category.createTitle)
        values.put(CategoryTable.FIELD_TITLE_SEARCH, category.searchTitle)
        // Only the URL is kept, and CursorToCategoryMapper wraps it back into an Icon.
        values.put(CategoryTable.FIELD_ICON_URL, category.iconUrl)
        values.put(CategoryTable.FIELD_ORDER, order)
        values.put(CategoryTable.FIELD_LEVEL_ORDER, category.levelOrder)
        values.put(CategoryTable.FIELD_EXCLUDE_PRESENTATIONS, category.excludePresentations)
        // For example, a category with 3 subcategories stores true and one with an empty list
        // stores false; SQLite keeps these as 1 or 0.
        values.put(CategoryTable.FIELD_HAS_CHILDS, category.subcategories.isNotEmpty())
        values.put(CategoryTable.FIELD_IS_PAYMENT_AVAILABLE, category.isPaymentAvailable)
        values.put(CategoryTable.FIELD_SLUG_SEO, category.slugSeo)
        values.put(CategoryTable.FIELD_DISTANCE_DEFAULT, category.distanceDefault)
        values.put(CategoryTable.FIELD_IS_FAKE, category.isFake)
        values.put(CategoryTable.FIELD_DIRECT_CREATION, category.directCreation)
        values.put(CategoryTable.FIELD_WITHOUT_REVIEW, category.withoutReview)
        values.put(CategoryTable.FIELD_SORT_ORDER_DEFAULT, category.sortOrderDefault)
        values.put(CategoryTable.FIELD_VIEW_TYPE_DEFAULT, category.viewTypeDefault)
        values.put(CategoryTable.FIELD_LABEL, category.label)
        values.put(CategoryTable.FIELD_IS_POPULAR, category.isPopular)
        return values
    }
}
