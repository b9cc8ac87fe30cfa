package com.selmetec.youla.analitycs.helper

import android.database.Cursor

/**
 * Each key's value equals its own name, keeping the two keys distinct.
 */
const val MAIN_LIST_ID = "MAIN_LIST_ID"
const val SEARCH_LIST_ID = "SEARCH_LIST_ID"

/**
 * Knows which promotion column of a product row belongs to which list: a product can be promoted
 * in the main feed and in search separately, and analytics report the promotion of the list the
 * product is shown in.
 */
class AnalyticsScreens {

    /**
     * The promotion type of the row at the cursor's position for the list [screenTag]; null for a
     * list without its own promotion column, or when the column is missing or empty.
     */
    fun getPromotionForScreen(cursor: Cursor, screenTag: String?): Int? {
        val column = when (screenTag) {
            MAIN_LIST_ID -> "promotion_type"
            SEARCH_LIST_ID -> "promotion_type_search"
            else -> return null
        }
        val index = cursor.getColumnIndex(column)
        return if (index < 0 || cursor.isNull(index)) null else cursor.getInt(index)
    }

    companion object {
        @JvmStatic
        fun isMainList(listId: String?): Boolean = listId == MAIN_LIST_ID
    }
}
