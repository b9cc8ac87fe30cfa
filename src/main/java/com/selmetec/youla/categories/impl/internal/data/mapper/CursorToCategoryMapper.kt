/*
 * Rebuilds a Category from one row of the category table, as a Function that an Rx map can apply
 * to each queried row. apply reads every column through four private Cursor extensions, which look
 * each column up by name. Because of this, the projection's column order does not matter and a
 * short projection still maps. The boolean reader is built on the int reader, and the string
 * reader alone also treats a stored NULL as null.
 */
package com.selmetec.youla.categories.impl.internal.data.mapper

import android.database.Cursor
import com.selmetec.youla.base.database.api.model.Category as CategoryTable
import com.selmetec.youla.data.model.category.Category
import com.selmetec.youla.data.model.entity.Icon
import io.reactivex.functions.Function
import javax.inject.Inject

/**
 * Reads the row at the cursor's current position, written by CategoryToContentValuesMapper; the
 * cursor is not moved. Booleans are stored as integers, so any nonzero value reads as true.
 */
class CursorToCategoryMapper @Inject constructor() : Function<Cursor, Category> {

    override fun apply(cursor: Cursor): Category {
        // Subcategories are not read; hasChilds stands in for them. localParentId comes from the
        // parent_id column, which the row writer leaves to its caller, so it is null when that
        // column is absent.
        return Category(
            id = cursor.string(CategoryTable.FIELD_ID),
            title = cursor.string(CategoryTable.FIELD_TITLE),
            createTitle = cursor.string(CategoryTable.FIELD_TITLE_CREATE),
            searchTitle = cursor.string(CategoryTable.FIELD_TITLE_SEARCH),
            slug = cursor.string(CategoryTable.FIELD_SLUG),
            icon = Icon(cursor.string(CategoryTable.FIELD_ICON_URL)),
            levelOrder = cursor.int(CategoryTable.FIELD_LEVEL_ORDER),
            order = cursor.int(CategoryTable.FIELD_ORDER),
            isPaymentAvailable = cursor.boolean(CategoryTable.FIELD_IS_PAYMENT_AVAILABLE),
            excludePresentations = cursor.int(CategoryTable.FIELD_EXCLUDE_PRESENTATIONS),
            slugSeo = cursor.string(CategoryTable.FIELD_SLUG_SEO),
            distanceDefault = cursor.long(CategoryTable.FIELD_DISTANCE_DEFAULT),
            isFake = cursor.boolean(CategoryTable.FIELD_IS_FAKE),
            sortOrderDefault = cursor.string(CategoryTable.FIELD_SORT_ORDER_DEFAULT),
            viewTypeDefault = cursor.string(CategoryTable.FIELD_VIEW_TYPE_DEFAULT),
            directCreation = cursor.boolean(CategoryTable.FIELD_DIRECT_CREATION),
            withoutReview = cursor.boolean(CategoryTable.FIELD_WITHOUT_REVIEW),
            localParentId = cursor.string(CategoryTable.FIELD_PARENT_ID),
            hasChilds = cursor.boolean(CategoryTable.FIELD_HAS_CHILDS),
            label = cursor.string(CategoryTable.FIELD_LABEL),
            isPopular = cursor.boolean(CategoryTable.FIELD_IS_POPULAR),
        )
    }

    // A column missing from the cursor's projection reads as null, zero or false.
    private fun Cursor.string(column: String): String? =
        getColumnIndex(column).takeIf { it >= 0 && !isNull(it) }?.let(::getString)

    /**
     * A -1 index fails takeIf and falls through to 0. For example, a projection without the order
     * column gives order 0.
     */
    private fun Cursor.int(column: String): Int =
        getColumnIndex(column).takeIf { it >= 0 }?.let(::getInt) ?: 0

    /**
     * This works like int but is 64-bit, for distanceDefault.
     */
    private fun Cursor.long(column: String): Long =
        getColumnIndex(column).takeIf { it >= 0 }?.let(::getLong) ?: 0L

    /**
     * It reuses int, so an absent column reads as false, while a stored 2 still reads as true.
     */
    private fun Cursor.boolean(column: String): Boolean = int(column) != 0
}
