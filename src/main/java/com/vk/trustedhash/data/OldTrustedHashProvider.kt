/*
 * Keeps one trusted-hash string and moves it from a SharedPreferences key into a one-row SQLite
 * table. Construction submits a migration task to the given executor. The task copies any
 * preferences value into the database and then clears the preferences file. save and clearAll run
 * the same migration first, so a later migration cannot overwrite their result with the stale
 * preferences value. getAll prefers the preferences value, so reads made before migration still
 * see it. migrate, getAll, save and clearAll are synchronized on the provider, so the background
 * task and caller operations never interleave on the two lazily built stores.
 */
package com.vk.trustedhash.data

import android.content.ContentValues
import android.content.Context
import android.content.SharedPreferences
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.provider.BaseColumns
import com.vk.core.extensions.getStringOrNull
import com.vk.trustedhash.domain.TrustedHashRepository
import java.util.concurrent.ExecutorService

/**
 * Используется для миграции с устаревшего хранилища
 */
internal class OldTrustedHashProvider(

    private val appContext: Context,
    migrationExecutor: ExecutorService

) : TrustedHashRepository {

    /**
     * Created on first use, so neither the database nor the preferences file is opened until
     * migrate or a repository call needs it.
     */
    private val databaseStore by lazy { createDatabaseStore() }
    private val legacyStore by lazy { createLegacyStore() }

    init {
        // Construction returns without waiting for the migration. The returned Future is dropped,
        // so anything the task throws is held in it and never reaches this class.
        migrationExecutor.submit { migrate() }
    }

    @Synchronized
    private fun migrate() {
        val legacyValue = legacyStore.get()

        if (legacyValue != null) {
            // The value is saved before the preferences are cleared. If the database write throws,
            // clear is skipped and the value stays for the next migrate call to retry.
            databaseStore.save(legacyValue)
            legacyStore.clear()
        }
    }

    @Synchronized
    override fun getAll(): List<String> {
        // Yields at most one element. For example, preferences "a" and database "b" give ["a"],
        // and both empty give [].
        return listOfNotNull(legacyStore.get() ?: databaseStore.get())
    }

    @Synchronized
    override fun save(value: String) {
        // Without this, a pending migration could run after the write and replace the new value
        // with the old preferences value, because both writes target row _ID 1.
        migrate()
        databaseStore.save(value)
    }

    override fun delete(value: String?) {

    }

    @Synchronized
    override fun clearAll() {
        // Migrating first also removes the preferences value. Otherwise it would survive clearAll
        // and come back through getAll or a later migration.
        migrate()
        databaseStore.clear()
    }

    private fun createLegacyStore(): TrustedHashStore = LegacyPreferencesStore()

    private fun createDatabaseStore(): TrustedHashStore = DatabaseStore()

    private class DbHelper(
        context: Context
    ) : SQLiteOpenHelper(
        context,
        DbHelper.Constants.DB_NAME,
        null,
        DbHelper.Constants.VERSION
    ) {

        // Extends BaseColumns so that _ID is available as the primary-key column name.
        object Constants : BaseColumns {
            const val DB_NAME = "2fa.db"
            const val VERSION = 1
            const val TABLE_NAME = "trusted_hashes"
            const val COLUMN_NAME_TRUSTED_HASH = "trusted_hash"
            const val SQL_DROP_TABLE = "DROP TABLE IF EXISTS $TABLE_NAME"
            val SQL_CREATE_TABLE = """
CREATE TABLE IF NOT EXISTS $TABLE_NAME (
    ${BaseColumns._ID} INTEGER PRIMARY KEY,
    $COLUMN_NAME_TRUSTED_HASH TEXT
) 
            """.trimIndent()
        }

        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL(Constants.SQL_CREATE_TABLE)
        }

        // Any version bump drops the stored hash along with the table.
        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
            db.execSQL(Constants.SQL_DROP_TABLE)
            db.execSQL(Constants.SQL_CREATE_TABLE)
        }
    }

    /**
     * Each store holds a single nullable string.
     */
    private interface TrustedHashStore {

        fun get(): String?

        fun save(value: String?)

        fun clear()
    }

    private inner class DatabaseStore : TrustedHashStore {

        /**
         * The helper caches the opened database. get, save and clear reuse it and never close it.
         */
        private val dbHelper by lazy { createDbHelper() }

        /**
         * Any exception, such as a missing table or a failed open, yields null instead of
         * propagating. The shared database stays open for reuse.
         */
        override fun get(): String? {
            return runCatching {
                dbHelper.readableDatabase.let { database ->

                    val cursor = database.query(
                        DbHelper.Constants.TABLE_NAME,
                        arrayOf(
                            BaseColumns._ID,
                            DbHelper.Constants.COLUMN_NAME_TRUSTED_HASH
                        ),
                        null,
                        null,
                        null,
                        null,
                        null
                    )

                    // use closes only the cursor.
                    cursor.use {

                        if (it.moveToFirst()) {
                            // Reads only the first row. Because every save writes _ID 1, the table
                            // holds at most one row.
                            cursor.getStringOrNull(DbHelper.Constants.COLUMN_NAME_TRUSTED_HASH)
                        } else {
                            null
                        }
                    }
                }
            }.getOrNull()
        }

        /**
         * Unlike get, errors here reach the caller. Passing null stores NULL, which get then
         * returns as null.
         */
        override fun save(value: String?) {
            dbHelper.writableDatabase.let { database ->

                val values = ContentValues().apply {
                    // A fixed _ID combined with replace makes this an upsert. Saving "x" and then
                    // "y" leaves one row, holding "y".
                    put(BaseColumns._ID, 1)
                    put(DbHelper.Constants.COLUMN_NAME_TRUSTED_HASH, value)
                }

                database.replace(DbHelper.Constants.TABLE_NAME, null, values)
            }
        }

        /**
         * Deletes every row, so get returns null afterwards.
         */
        override fun clear() {
            dbHelper.writableDatabase.let { database ->
                database.delete(DbHelper.Constants.TABLE_NAME, null, null)
            }
        }

        private fun createDbHelper(): DbHelper = DbHelper(appContext)
    }

    private inner class LegacyPreferencesStore : TrustedHashStore {

        private val preferences by lazy { createPreferences() }
        private val keyName by lazy { provideKey() }

        /**
         * This provider only reads and clears the legacy store and never calls save on it.
         */
        override fun save(value: String?) {
            throw NotImplementedError("It is deprecated")
        }

        override fun get(): String? {
            return preferences.getString(keyName, null)
        }

        override fun clear() {
            // Clears the whole preferences file, not only the trusted_hash key.
            preferences.edit().clear().apply()
        }

        private fun provideKey() = "trusted_hash"

        private fun createPreferences(): SharedPreferences =
            appContext.getSharedPreferences("2fa", Context.MODE_PRIVATE)
    }
}
