/*
 * Turns the cursor's current row into a Category, implementing RxJava's Function so it can be
 * passed to map operators. The column names match those written by CategoryToContentValuesMapper,
 * plus parent_id, which that mapper does not put. Integer flag columns become booleans by
 * comparison with zero.
 */
package com.selmetec.youla.models.category

import android.database.Cursor

import com.selmetec.youla.models.entity.Icon

import io.reactivex.functions.Function

import javax.inject.Inject

class CursorToCategoryMapper @Inject constructor(): Function<Cursor, Category> {

    override fun apply(cursor: Cursor): Category {
        // The cursor must already be on a row, because this method never moves it. Any nonzero
        // flag value reads as true, e.g. 2 in has_childs gives hasChilds true. The icon is rebuilt
        // from its URL alone. exclude_presentations stays an integer.
        return Category(
                id = cursor.getString(cursor.getColumnIndex("id")),
                title = cursor.getString(cursor.getColumnIndex("name")),
                slug = cursor.getString(cursor.getColumnIndex("slug")),
                icon = Icon(cursor.getString(cursor.getColumnIndex("icon_url"))),
                hasChilds = cursor.getInt(cursor.getColumnIndex("has_childs")) != 0,
                localParentId = cursor.getString(cursor.getColumnIndex("parent_id")),
                order = cursor.getInt(cursor.getColumnIndex("local_order")),
                levelOrder = cursor.getInt(cursor.getColumnIndex("level_order")),
                isPaymentAvailable = cursor.getInt(cursor.getColumnIndex("payment_available")) != 0,
                excludePresentations = cursor.getInt(cursor.getColumnIndex("exclude_presentations")),
                isNewLabel = cursor.getInt(cursor.getColumnIndex("new_label")) != 0,
                slugSeo = cursor.getString(cursor.getColumnIndex("slug_seo")),
                distanceDefault = cursor.getLong(cursor.getColumnIndex("distance_default")),
                isFake = cursor.getInt(cursor.getColumnIndex("is_fake_category")) != 0
        )
    }
}
