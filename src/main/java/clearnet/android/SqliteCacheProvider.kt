/*
 * Stores serialized responses by key with an absolute expiry time; an expired row is removed only
 * when a read finds it.
 */
package clearnet.android

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import clearnet.interfaces.ICacheProvider

/**
 * Keeps cached responses in an SQLite database: one row a key, with the time it expires.
 */
open class SqliteCacheProvider(context: Context?, name: String, version: Int) :
    SQLiteOpenHelper(context, name, null, version), ICacheProvider {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE $TABLE ($KEY TEXT PRIMARY KEY, $VALUE TEXT NOT NULL, $EXPIRES INTEGER NOT NULL)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Changing the database version discards every cached response.
        db.execSQL("DROP TABLE IF EXISTS $TABLE")
        onCreate(db)
    }

    override fun obtain(key: String): String? {
        readableDatabase.query(TABLE, arrayOf(VALUE, EXPIRES), "$KEY = ?", arrayOf(key), null, null, null).use { cursor ->
            if (!cursor.moveToFirst()) return null
            // The read that finds an expired row deletes it and reports a miss.
            if (cursor.getLong(1) < System.currentTimeMillis()) {
                writableDatabase.delete(TABLE, "$KEY = ?", arrayOf(key))
                return null
            }
            return cursor.getString(0)
        }
    }

    override fun store(key: String, value: String, expiresAfter: Long) {
        val now = System.currentTimeMillis()
        // Clamped to avoid overflow: an expiresAfter of Long.MAX_VALUE stores Long.MAX_VALUE, so
        // the row never expires.
        val expires = if (expiresAfter > Long.MAX_VALUE - now) Long.MAX_VALUE else now + expiresAfter
        val values = ContentValues().apply {
            put(KEY, key)
            put(VALUE, value)
            put(EXPIRES, expires)
        }
        // Storing a key again replaces both its value and its expiry.
        writableDatabase.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    /** Drops every cached response. */
    open fun clean() {
        // Removes all rows; the table itself is kept.
        writableDatabase.delete(TABLE, null, null)
    }

    private companion object {
        const val TABLE = "cache"
        const val KEY = "cache_key"
        const val VALUE = "cache_value"
        const val EXPIRES = "expires_at"
    }
}
