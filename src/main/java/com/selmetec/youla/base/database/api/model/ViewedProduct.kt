/*
 * Keeps the viewed-product table name and column names, and create executes a raw CREATE TABLE
 * statement for them.
 */
package com.selmetec.youla.base.database.api.model

import android.database.sqlite.SQLiteDatabase

object ViewedProduct {

    const val TABLE_NAME = "ViewedProduct"

    object Fields {
        const val PRODUCT_ID = "product_id"
        const val VIEWED_AT = "viewed_at"
    }

    fun create(sqLiteDatabase: SQLiteDatabase) {
        // IF NOT EXISTS makes repeat calls harmless; because product_id is the primary key, each
        // product has at most one row, and viewed_at can never be null.
        sqLiteDatabase.execSQL(
            """
                CREATE TABLE IF NOT EXISTS $TABLE_NAME (
                    ${Fields.PRODUCT_ID} TEXT PRIMARY KEY,
                    ${Fields.VIEWED_AT} INTEGER NOT NULL
                )
            """
        )
    }
}
