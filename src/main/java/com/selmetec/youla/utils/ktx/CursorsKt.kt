/*
 * Cursor extensions that read values by column name instead of index. Each typed getter checks
 * isNotNull first, so a missing column or an SQL NULL yields the caller's default or null rather
 * than reaching the cursor's own getter.
 */
@file:JvmName("CursorsKt")

package com.selmetec.youla.utils.ktx

import android.database.Cursor

fun Cursor.getStringOrNull(columnName: String): String? =
		if (isNotNull(columnName)) getString(getColumnIndex(columnName)) else null

@JvmOverloads
fun Cursor.getString(columnName: String, default: String = ""): String =
		if (isNotNull(columnName)) getString(getColumnIndex(columnName)) else default

@JvmOverloads
fun Cursor.getInt(columnName: String, default: Int = 0): Int =
		if (isNotNull(columnName)) getInt(getColumnIndex(columnName)) else default

fun Cursor.getLongOrNull(columnName: String): Long? =
		if (isNotNull(columnName)) getLong(getColumnIndex(columnName)) else null

@JvmOverloads
fun Cursor.getLong(columnName: String, default: Long = 0): Long =
		if (isNotNull(columnName)) getLong(getColumnIndex(columnName)) else default

@JvmOverloads
fun Cursor.getFloat(columnName: String, default: Float = 0f): Float =
		if (isNotNull(columnName)) getFloat(getColumnIndex(columnName)) else default

@JvmOverloads
fun Cursor.getDouble(columnName: String, default: Double = 0.0): Double =
		if (isNotNull(columnName)) getDouble(getColumnIndex(columnName)) else default

/**
 * Any positive stored integer reads as true; zero, negatives, NULL or a missing column give false.
 */
fun Cursor.getBoolean(columnName: String): Boolean =
		if (isNotNull(columnName)) getInt(getColumnIndex(columnName)) > 0 else false

/**
 * getColumnIndex returns -1 for an unknown name, so the index is checked before isNull is called
 * with it.
 */
fun Cursor.isNotNull(columnName: String): Boolean =
		getColumnIndex(columnName) >= 0 && !isNull(getColumnIndex(columnName))

/**
 * Only the column's existence is checked here, not whether its value is NULL.
 */
fun Cursor.getBlobOrNull(columnName: String): ByteArray? {
	val index = getColumnIndex(columnName)
	return if (index >= 0) getBlob(index) else null
}

/**
 * A null cursor counts as empty.
 */
fun Cursor?.isEmpty(): Boolean = !isNotEmpty()

fun Cursor?.isNotEmpty(): Boolean = this != null && count > 0
