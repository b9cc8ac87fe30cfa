/*
 * Extension helpers for Android SQLite. They read typed column values by name or index, with
 * variants that return null for SQL NULL. Statement binders bind SQL NULL when the value is null.
 * Cursor consumers read the first row, or every row, into a scalar, list, map or sparse array, and
 * close the cursor when done, so a cursor handed to one cannot be read again. execTransaction runs
 * work inside a traced non-exclusive transaction, and dropAll builds on it to remove the tables
 * listed in sqlite_master.
 */
package com.vk.core.extensions

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteStatement
import android.util.SparseArray
import android.util.SparseBooleanArray
import android.util.SparseIntArray
import androidx.tracing.Trace

/**
 * The cursor is closed in finally as soon as block returns, so block must finish with the lazy
 * sequence before returning. A sequence returned out of block would see a closed cursor.
 */
fun <T> Cursor.asSafeSequence(block: (Sequence<Cursor>) -> T): T {
    try {
        return block.invoke(cursorSequence(this))
    } finally {
        if (!isClosed) {
            close()
        }
    }
}

/**
 * Returns column 0 of the first row, or null when there are no rows or that value is SQL NULL. The
 * cursor is closed in every case.
 */
fun Cursor.asString(): String? =
    try {
        if (moveToFirst() && !isNull(0)) getString(0) else null
    } finally {
        close()
    }

fun SQLiteStatement.bindBlobOrNull(index: Int, value: ByteArray?) {
    if (value == null) {
        bindNull(index)
    } else {
        bindBlob(index, value)
    }
}

fun SQLiteStatement.bindLong(index: Int, value: Int) = bindLong(index, value.toLong())

fun SQLiteStatement.bindLongOrNull(index: Int, value: Long?) {
    if (value == null) {
        bindNull(index)
    } else {
        bindLong(index, value)
    }
}

fun SQLiteStatement.bindStringOrNull(index: Int, value: String?) {
    if (value == null) {
        bindNull(index)
    } else {
        bindString(index, value)
    }
}

/**
 * This opens a transaction around dropAllTables, which opens its own, so the drops run in a nested
 * transaction that commits only if both levels are marked successful.
 */
fun SQLiteDatabase.dropAll() {
    execTransaction {
        dropAllTables()
    }
}

fun SQLiteDatabase.dropAllTables() {
    execTransaction {
        dropUserTables()
    }
}

// Yields the same cursor once per row and closes it when the rows run out.
private fun cursorSequence(cursor: Cursor): Sequence<Cursor> =
    generateSequence(seedFunction = { cursor.moveToFirstOrClose() }, nextFunction = { cursor.moveToNextOrClose() })

/**
 * setTransactionSuccessful is reached only if action returns normally, so endTransaction commits
 * then and rolls back when action throws. The result is returned only after the commit flag is
 * set.
 */
inline fun <R> SQLiteDatabase.execTransaction(action: SQLiteDatabase.() -> R): R {
    // Every beginSection is matched by an endSection in a finally block, so the trace sections
    // stay balanced even when beginning the transaction, the action or ending the transaction
    // throws.
    Trace.beginSection("SQLiteDatabase.execTransaction")
    try {
        Trace.beginSection("SQLiteDatabase.beginTransactionNonExclusive")
        try {
            beginTransactionNonExclusive()
        } finally {
            Trace.endSection()
        }

        try {
            Trace.beginSection("SQLiteDatabase.execTransaction action")
            val result = try {
                action.invoke(this)
            } finally {
                Trace.endSection()
            }

            setTransactionSuccessful()
            return result
        } finally {
            Trace.beginSection("SQLiteDatabase.endTransaction()")
            try {
                // Runs whether or not action threw, so the transaction is never left open on this
                // thread.
                endTransaction()
            } finally {
                Trace.endSection()
            }
        }
    } finally {
        Trace.endSection()
    }
}

/**
 * Used as the sequence seed: a null result ends the sequence. The cursor is closed both on an
 * empty result and on any exception, and the exception is rethrown.
 */
private fun Cursor.moveToFirstOrClose(): Cursor? =
    try {
        if (moveToFirst()) this else {
            close()
            null
        }
    } catch (e: Throwable) {
        close()
        throw e
    }

/**
 * Unlike firstOrNull, an empty cursor throws NoSuchElementException. The cursor is still closed.
 */
inline fun <R> Cursor.first(transform: (cursor: Cursor) -> R): R =
    try {
        if (moveToFirst()) {
            transform(this)
        } else throw NoSuchElementException("Cursor is empty")
    } finally {
        close()
    }

inline fun <R> Cursor.firstOrNull(transform: (cursor: Cursor) -> R?): R? =
    try {
        if (moveToFirst()) transform(this) else null
    } finally {
        close()
    }

/**
 * Visits each row from the first until isAfterLast. The same cursor instance is passed every time,
 * so action must copy out values rather than keep the cursor.
 */
inline fun Cursor.forEach(action: (cursor: Cursor) -> Unit) {
    Trace.beginSection("Cursor.forEach")
    try {
        if (moveToFirst()) {
            while (!isAfterLast()) {
                action(this)
                moveToNext()
            }
        }
    } finally {
        try {
            close()
        } finally {
            Trace.endSection()
        }
    }
}

/**
 * Visits at most count rows. With 5 rows and count 2, only rows 0 and 1 run. When count is 0 or
 * negative, no row runs, but the cursor is still closed.
 */
inline fun Cursor.forEach(count: Int, action: (cursor: Cursor) -> Unit) {
    Trace.beginSection("Cursor.forEach")
    try {
        if (moveToFirst()) {
            var index = 0
            while (!isAfterLast() && index < count) {
                action(this)
                moveToNext()
                index++
            }
        }
    } finally {
        try {
            close()
        } finally {
            Trace.endSection()
        }
    }
}

/**
 * Advances for the sequence's next step. Once moveToNext fails, the cursor is closed and null ends
 * the sequence.
 */
private fun Cursor.moveToNextOrClose(): Cursor? =
    try {
        if (moveToNext()) this else {
            close()
            null
        }
    } catch (e: Throwable) {
        close()
        throw e
    }

fun SQLiteDatabase.getAllTables(): List<String> {
    // sqlite_master lists every table, including internal ones such as sqlite_sequence. Callers
    // that drop tables filter those out.
    val cursor = rawQuery(sql = "SELECT name FROM sqlite_master WHERE type='table'")
    val tables = ArrayList<String>(cursor.getCount())
    // forEach closes the cursor, so no separate close is needed here.
    cursor.forEach { cursor: Cursor ->
        tables.add(cursor.getString(0))
    }
    return tables
}

fun Cursor.getBlob(column: String): ByteArray = getBlob(getColumnIndexOrThrow(column))

fun Cursor.getBlobOrNull(column: Int): ByteArray? = if (isNull(column)) null else getBlob(column)

/**
 * Both the null check and the read resolve the column name through getColumnIndexOrThrow, so an
 * unknown name throws IllegalArgumentException instead of returning null.
 */
fun Cursor.getBlobOrNull(column: String): ByteArray? = if (isNull(column)) null else getBlob(column)

fun Cursor.getBoolean(column: String): Boolean = getBoolean(getColumnIndexOrThrow(column))

/**
 * Any non-zero integer counts as true, so a stored 2 reads as true.
 */
fun Cursor.getBoolean(columnIndex: Int): Boolean = getInt(columnIndex) != 0

fun Cursor.getBooleanOrNull(column: Int): Boolean? = if (isNull(column)) null else getInt(column) != 0

fun Cursor.getBooleanOrNull(column: String): Boolean? = if (isNull(column)) null else getInt(getColumnIndexOrThrow(column)) != 0

fun Cursor.getDouble(column: String): Double = getDouble(getColumnIndexOrThrow(column))

fun Cursor.getFloat(column: String): Float = getFloat(getColumnIndexOrThrow(column))

fun Cursor.getInt(column: String): Int = getInt(getColumnIndexOrThrow(column))

fun Cursor.getIntOrNull(column: Int): Int? = if (isNull(column)) null else getInt(column)

/**
 * The column name is looked up twice, once for isNull and once for getInt.
 */
fun Cursor.getIntOrNull(column: String): Int? = if (isNull(column)) null else getInt(column)

fun Cursor.getLong(column: String): Long = getLong(getColumnIndexOrThrow(column))

fun Cursor.getLongOrNull(column: Int): Long? = if (isNull(column)) null else getLong(column)

fun Cursor.getLongOrNull(column: String): Long? = if (isNull(column)) null else getLong(getColumnIndexOrThrow(column))

fun Cursor.getString(column: String): String = getString(getColumnIndexOrThrow(column))

fun Cursor.getStringOrNull(column: String): String? = if (isNull(column)) null else getString(getColumnIndexOrThrow(column))

// Drops every table except the ones SQLite and Android maintain themselves.
private fun SQLiteDatabase.dropUserTables() {
    getAllTables().filter {
        it != "android_metadata" && it != "sqlite_sequence"
    }.forEach {
        // IF EXISTS keeps the loop going when a table listed earlier no longer exists.
        execSQL("DROP TABLE IF EXISTS $it")
    }
}

fun Cursor.isNotNull(column: Int): Boolean = !isNull(column)

fun Cursor.isNotNull(column: String): Boolean = !isNull(column)

fun Cursor.isNull(column: String): Boolean = isNull(getColumnIndexOrThrow(column))

inline fun <R> Cursor.map(transform: (cursor: Cursor) -> R): List<R> {
    // count pre-sizes the list. forEach then closes the cursor after the last row.
    val list = ArrayList<R>(count)
    forEach { cursor ->
        list.add(transform(cursor))
    }
    return list
}

/**
 * Rows for which transform returns null are skipped, so the list can be shorter than count.
 */
inline fun <R : Any> Cursor.mapNotNull(transform: (cursor: Cursor) -> R?): List<R> {
    val list = ArrayList<R>(count)
    forEach { cursor ->
        transform(cursor)?.let { value: R ->
            list.add(value)
        }
    }
    return list
}

fun SQLiteDatabase.rawQuery(sql: String): Cursor = rawQuery(sql, null)

fun Cursor?.safeClose() {
    this?.close()
}

fun Cursor.toBlob(): ByteArray? = try {
    if (moveToFirst()) getBlobOrNull(0) else null
} finally {
    close()
}

fun Cursor.toBoolean(defaultValue: Boolean): Boolean = toBoolean() ?: defaultValue

/**
 * Returns null only when there are no rows. Otherwise column 0 of the first row is read as an
 * integer, and non-zero gives true.
 */
fun Cursor.toBoolean(): Boolean? = try {
    if (moveToFirst()) getInt(0) != 0 else null
} finally {
    close()
}

/**
 * The default is used when there are no rows or when the first value is SQL NULL, because toInt
 * returns null in both cases.
 */
fun Cursor.toInt(defaultValue: Int): Int = toInt() ?: defaultValue

fun Cursor.toInt(): Int? = try {
    if (moveToFirst()) getIntOrNull(0) else null
} finally {
    close()
}

fun Cursor.toLong(defaultValue: Long): Long = toLong() ?: defaultValue

fun Cursor.toLong(): Long? = try {
    if (moveToFirst()) getLongOrNull(0) else null
} finally {
    close()
}

inline fun <K, V> Cursor.toMap(keyTransform: (cursor: Cursor) -> K, valueTransform: (cursor: Cursor) -> V): Map<K, V> {
    val map = HashMap<K, V>(count)
    // keyTransform runs before valueTransform for each row. When two rows give the same key, the
    // later row's value replaces the earlier one.
    forEach { cursor ->
        map[keyTransform(cursor)] = valueTransform(cursor)
    }
    return map
}

fun Cursor.toRowCount(): Int {
    // count is read before close, because the cursor cannot be queried once it is closed.
    val rowCount = count
    close()
    return rowCount
}

inline fun <R> Cursor.toSparseArray(keyTransform: (cursor: Cursor) -> Int, valueTransform: (cursor: Cursor) -> R): SparseArray<R> {
    val sparseArray = SparseArray<R>(count)
    // put replaces any earlier value for the same key, so the last row with a given key wins.
    forEach {
        sparseArray.put(
            keyTransform(it),
            valueTransform(it)
        )
    }
    return sparseArray
}

inline fun Cursor.toSparseBooleanArray(keyTransform: (cursor: Cursor) -> Int, valueTransform: (cursor: Cursor) -> Boolean): SparseBooleanArray {
    val sparseArray = SparseBooleanArray(count)
    forEach {
        sparseArray.put(
            keyTransform(it),
            valueTransform(it)
        )
    }
    return sparseArray
}

inline fun Cursor.toSparseIntArray(keyTransform: (cursor: Cursor) -> Int, valueTransform: (cursor: Cursor) -> Int): SparseIntArray {
    val sparseArray = SparseIntArray(count)
    forEach {
        sparseArray.put(
            keyTransform(it),
            valueTransform(it)
        )
    }
    return sparseArray
}

fun Cursor.toString(defaultValue: String): String = asString() ?: defaultValue

/**
 * Booleans are stored as 1 or 0, which matches how getBoolean reads them back.
 */
fun SQLiteStatement.bindLong(index: Int, value: Boolean) = bindLong(index, if (value) 1L else 0L)

fun SQLiteStatement.bindLongOrNull(index: Int, value: Boolean?) {
    if (value == null) {
        bindNull(index)
    } else {
        // This calls the Boolean overload of bindLong, which binds 1 or 0.
        bindLong(index, value)
    }
}

fun SQLiteStatement.bindLongOrNull(index: Int, value: Int?) {
    if (value == null) {
        bindNull(index)
    } else {
        bindLong(index, value)
    }
}
