/*
 * Reads and writes a single trusted hash string kept in up to three stores: a legacy
 * shared-preferences file, a one-row SQLite table and the account manager record. Reads try
 * preferences, then the database, then the account manager, and return the first non-null value.
 * Writes and clears touch only the database and account manager; preferences are emptied only by a
 * migration. Construction queues that migration on the given executor, which copies any
 * preferences hash into the other two stores. Each store is created lazily on first use.
 */
package com.vk.auth

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.provider.BaseColumns
import androidx.annotation.WorkerThread
import com.vk.auth.accountmanager.AccountManagerFactory
import com.vk.auth.accountmanager.AccountManagerRepository
import com.vk.auth.main.TrustedHashProvider
import com.vk.core.extensions.getStringOrNull
import com.vk.dto.common.id.UserId
import com.vk.superapp.core.utils.WebLogger
import java.util.concurrent.ExecutorService

internal class DefaultTrustedHashProvider(
    appContext: Context,
    migrationExecutor: ExecutorService
) : TrustedHashProvider {

    private val context = appContext

    private val databaseStorage by lazy { DatabaseHashStorage() }
    private val accountStorage by lazy { AccountManagerHashStorage() }
    private val preferencesStorage by lazy { PreferencesHashStorage() }

    /**
     * Example: preferences empty and the database holds "h1". The method returns "h1" and also
     * writes it to the account manager, so the two stores agree.
     */
    @WorkerThread
    override fun get(): String? {
        val fromPrefs = preferencesStorage.get()
        if (fromPrefs != null) {
            return fromPrefs
        }

        // Database read errors are logged and turned into null, so a broken database falls through
        // to the account manager instead of failing the call.
        val fromDatabase = databaseStorage.get()
        if (fromDatabase != null) {
            accountStorage.save(fromDatabase)

            return fromDatabase
        }

        return accountStorage.get()
    }

    @WorkerThread
    override fun save(uid: UserId, trustedHash: String?) {
        // A null hash is written as null to both stores, which acts as a clear of the value. The
        // preferences store is left alone because its save throws.
        accountStorage.save(trustedHash)
        databaseStorage.save(trustedHash)
    }

    @WorkerThread
    override fun clearAll() {
        accountStorage.clear()
        databaseStorage.clear()
    }

    private interface TrustedHashStorage {

        fun get(): String?

        fun save(trustedHash: String?)

        fun clear()

    }

    /**
     * Schema version 1 with one table. An upgrade drops and recreates the table, so any stored
     * hash is lost on a version bump.
     */
    private class DbHelper(context: Context) : SQLiteOpenHelper(
        context,
        Constants.DB_NAME,
        null,
        Constants.VERSION
    ) {

        object Constants : BaseColumns {

            const val DB_NAME = "2fa.db"

            const val VERSION = 1
            const val TABLE_NAME = "trusted_hashes"


            const val COLUMN_NAME_TRUSTED_HASH = "trusted_hash"

            val SQL_CREATE_TABLE =
                """CREATE TABLE IF NOT EXISTS $TABLE_NAME (
    ${BaseColumns._ID} INTEGER PRIMARY KEY,
    $COLUMN_NAME_TRUSTED_HASH TEXT
) """

            const val SQL_DROP_TABLE = "DROP TABLE IF EXISTS $TABLE_NAME"
        }

        override fun onCreate(database: SQLiteDatabase) {
            database.execSQL(Constants.SQL_CREATE_TABLE)
        }

        override fun onUpgrade(database: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
            database.execSQL(Constants.SQL_DROP_TABLE)
            database.execSQL(Constants.SQL_CREATE_TABLE)
        }
    }

    /**
     * Holds at most one row. Save always uses _ID 1 with replace, so each save overwrites the
     * previous hash rather than adding a row.
     */
    private inner class DatabaseHashStorage : TrustedHashStorage {

        private val dbHelper by lazy { DbHelper(context) }

        private fun readHash(): String? {
            // The cursor is closed after each read; the helper keeps the shared database open for
            // reuse.
            return dbHelper.readableDatabase.let { db ->
                val columns = arrayOf(BaseColumns._ID, DbHelper.Constants.COLUMN_NAME_TRUSTED_HASH)
                // Queries with no selection or ordering. Only the first returned row is read, and
                // an empty table gives null.
                val cursor = db.query(DbHelper.Constants.TABLE_NAME, columns, null, null, null, null, null)

                return cursor.use {
                    if (cursor.moveToFirst()) cursor.getStringOrNull(DbHelper.Constants.COLUMN_NAME_TRUSTED_HASH) else null
                }
            }
        }

        override fun get(): String? {
            return try {
                readHash()
            } catch (th: Throwable) {
                WebLogger.e(th)
                null
            }
        }

        /**
         * Unlike get, errors from opening or writing the database are not caught here and reach
         * the caller.
         */
        override fun save(trustedHash: String?) {
            val values = ContentValues().apply {
                put(BaseColumns._ID, 1)
                put(DbHelper.Constants.COLUMN_NAME_TRUSTED_HASH, trustedHash)
            }

            dbHelper.writableDatabase.let { db ->
                db.replace(DbHelper.Constants.TABLE_NAME, null, values)
            }
        }

        override fun clear() {
            dbHelper.writableDatabase.let { db ->
                db.delete(DbHelper.Constants.TABLE_NAME, null, null)
            }
        }
    }

    /**
     * The repository is built when this storage is first created and is null if the factory
     * failed. In that case get returns null and save and clear do nothing.
     */
    private inner class AccountManagerHashStorage : TrustedHashStorage {

        private val repository: AccountManagerRepository? = AccountManagerFactory().repository { context }

        override fun get(): String? {
            return repository?.accountData?.trustedHash
        }

        /**
         * Saves only when account data already exists. With no account, the hash is not stored
         * here.
         */
        override fun save(trustedHash: String?) {
            repository?.accountData?.copy(trustedHash = trustedHash)?.let { data ->
                repository.updateData(data)
            }
        }

        override fun clear() {
            repository?.accountData?.copy(trustedHash = null)?.let { data ->
                repository.updateData(data)
            }
        }
    }

    /**
     * Legacy read-only store. Save throws NotImplementedError, and clear empties the whole "2fa"
     * preferences file, not just the hash key.
     */
    private inner class PreferencesHashStorage : TrustedHashStorage {

        private val preferences by lazy { context.getSharedPreferences("2fa", Context.MODE_PRIVATE) }

        private val preferenceKey by lazy { "trusted_hash" }

        override fun get(): String? {
            return preferences.getString(preferenceKey, null)
        }

        override fun save(trustedHash: String?) {
            throw NotImplementedError("It is deprecated")
        }

        override fun clear() {
            preferences.edit().clear().apply()
        }
    }

    companion object {

        /**
         * With no legacy hash this does nothing. The preferences are cleared last, so if either
         * save throws first, the legacy value stays readable through get.
         */
        private fun migrateLegacyHash(provider: DefaultTrustedHashProvider) {
            provider.preferencesStorage.get()?.let { hash ->
                provider.databaseStorage.save(hash)
                provider.accountStorage.save(hash)
                provider.preferencesStorage.clear()
            }
        }

    }

    init {
        // Runs asynchronously, so get may be called before migration ends. That is harmless
        // because get reads preferences first anyway.
        migrationExecutor.execute {
            migrateLegacyHash(this)
        }
    }
}
