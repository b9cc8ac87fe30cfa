package com.selmetec.youla.utils

import android.database.Cursor

/**
 * A null cursor counts as empty.
 */
fun Cursor?.isEmpty() = !isNotEmpty()

/**
 * False for a null cursor or one with zero rows.
 */
fun Cursor?.isNotEmpty() = this?.let { this.count > 0} ?: false

/**
 * Return boolean by column name
 * @return null - if column no exist.
 */
fun Cursor.getBoolean(columnName: String): Boolean? = getColumnIndex(columnName)
    .takeIf() { it >= 0 }
    ?.let { getInt(it) }
    ?.let {
        // Any non-zero value is true, so 1, 2 and -1 all give true. A missing column yields null
        // because getColumnIndex returns -1, which the takeIf filter rejects.
        when (it) {
            0 -> false
            else -> true
        }
    }

/**
 * Return boolean by column name
 * @return [def] - if column no exist.
 */
fun Cursor.getBoolean(columnName: String, def: Boolean): Boolean = getBoolean(columnName) ?: def

/**
 * Return double by column name
 * @return null - if column no exist.
 */
fun Cursor.getDouble(columnName: String): Double? = getColumnIndex(columnName)
    .takeIf() { it >= 0 }
    ?.let { getDouble(it) }

/**
 * Return byte array by column name
 * @return null - if column no exist.
 */
fun Cursor.getBlob(columnName: String): ByteArray? = getColumnIndex(columnName)
    .takeIf() { it >= 0 }
    ?.let { getBlob(it) }

/**
 * Return double by column name
 * @return [def] - if column no exist.
 */
inline fun Cursor.getDouble(columnName: String, def: Double) = getDouble(columnName) ?: def

/**
 * Return integer by column name
 * @return null - if column no exist.
 */
fun Cursor.getInt(columnName: String): Int? = getColumnIndex(columnName)
    .takeIf() { it >= 0 }
    ?.let { getInt(it) }

/**
 * Return integer by column name
 * @return [def] - if column no exist.
 */
inline fun Cursor.getInt(columnName: String, def: Int) = getInt(columnName) ?: def

/**
 * Return long by column name
 * @return null - if column no exist.
 */
fun Cursor.getLong(columnName: String): Long? = getColumnIndex(columnName)
    .takeIf() { it >= 0 }
    ?.let { getLong(it) }

/**
 * Return long by column name
 * @return [def] - if column no exist.
 */
inline fun Cursor.getLong(columnName: String, def: Long) = getLong(columnName) ?: def

/**
 * Return string by column name
 * @return null - if column no exist.
 */
fun Cursor.getString(columnName: String): String? = getColumnIndex(columnName)
    .takeIf() { it >= 0 }
    ?.let { getString(it) }

/**
 * Return string by column name
 * @return null - if column no exist or its value is NULL.
 */
fun Cursor.getStringOrNull(columnName: String): String? = getString(columnName)

/**
 * Return string by column name
 * @return [default] - if column no exist.
 */
inline fun Cursor.getString(columnName: String, default: String) = getString(columnName) ?: default
