/*
 * Cursor helpers that read a column by name. They return null or a default when the column is
 * missing or its value is SQL NULL.
 */
package com.selmetec.youla.matisse

import android.database.Cursor

fun Cursor.getStringOrNull(columnName: String) = if (isNotNull(columnName))
    getString(getColumnIndex(columnName))
else
    null

@JvmOverloads
fun Cursor.getLong(
        columnName: String,
        default: Long = 0
) = if (isNotNull(columnName))
    getLong(getColumnIndex(columnName))
else
    default

/**
 * getColumnIndex gives -1 for a missing column, so this check runs before isNull.
 */
fun Cursor.isNotNull(columnName: String) =
        getColumnIndex(columnName) >= 0 && !isNull(getColumnIndex(columnName))
