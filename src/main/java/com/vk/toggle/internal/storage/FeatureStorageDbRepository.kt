/*
 * Stores feature values and metadata for named storages in one SQLite database with three tables
 * of the same shape: meta, app_values and user_values, each unique on name plus storage_name.
 * Reads run synchronously on the caller's thread through rawQuery. Every insert and delete is
 * posted to an executor, which is taken from writeExecutorProvider on the first write. The
 * database opens lazily on first use, and the userValue flag picks between the user and app tables
 * everywhere through getTableName.
 */
package com.vk.toggle.internal.storage

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.database.sqlite.SQLiteOpenHelper
import com.vk.core.extensions.safeClose
import com.vk.log.L
import java.util.concurrent.Executor

internal class FeatureStorageDbRepository(
    private val context: Context,
    private val storageName: String,
    private val writeExecutorProvider: () -> Executor
) : SQLiteOpenHelper(context, storageName, null, 1), FeatureRepository {

    // If the database cannot be opened, the file is deleted and created anew
    private val database by lazy(FeatureStorageDbRepository::class.java) {
        // The lazy lock is the class object, so the first opening is serialized across all
        // instances of this repository. The retry after deleting the file is not caught, so a
        // second failure reaches whoever first touched database.
        try {
            writableDatabase
        } catch (e: SQLiteException) {
            L.e(e)
            try {
                close()
            } catch (e: Throwable) {
                L.e(e)
            }
            try {
                // getDatabasePath resolves the same name SQLiteOpenHelper was given, so the
                // following writableDatabase call runs onCreate on a fresh file.
                context.getDatabasePath(storageName).delete()
            } catch (e: Throwable) {
                L.e(e)
            }
            writableDatabase
        }
    }

    private val executor by lazy {
        // Obtained only on the first write; reads never touch the executor.
        writeExecutorProvider()
    }

    /**
     * Each table is dropped before it is created, so this doubles as a full reset when onUpgrade
     * calls it. Because of UNIQUE(name, storage_name) ON CONFLICT REPLACE, a second insert of the
     * same pair replaces the row: inserting hash=5 and then hash=7 for storage s leaves one row
     * holding 7.
     */
    override fun onCreate(db: SQLiteDatabase?) {
        if (db == null) return

        db.execSQL("DROP TABLE IF EXISTS meta")
        db.execSQL("CREATE TABLE meta (id INTEGER PRIMARY KEY AUTOINCREMENT, name text NOT NULL, value text NOT NULL, storage_name text NOT NULL, UNIQUE(name, storage_name) ON CONFLICT REPLACE)")
        db.execSQL("DROP TABLE IF EXISTS app_values")
        db.execSQL("CREATE TABLE app_values (id INTEGER PRIMARY KEY AUTOINCREMENT, name text NOT NULL, value text NOT NULL, storage_name text NOT NULL, UNIQUE(name, storage_name) ON CONFLICT REPLACE)")
        db.execSQL("DROP TABLE IF EXISTS user_values")
        db.execSQL("CREATE TABLE user_values (id INTEGER PRIMARY KEY AUTOINCREMENT, name text NOT NULL, value text NOT NULL, storage_name text NOT NULL, UNIQUE(name, storage_name) ON CONFLICT REPLACE)")
    }

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        // Any version change therefore discards all stored rows instead of migrating them.
        onCreate(db)
    }

    override fun readAll(
        userValue: Boolean,
        storageName: String,
    ): List<Pair<String, String>> {
        val res = mutableListOf<Pair<String, String>>()
        val tableName = getTableName(userValue)
        // Only the table name is interpolated, and it comes from getTableName; the storage name is
        // bound as an argument. Rows come back in cursor order, and an unknown storage yields an
        // empty list.
        val cursor = database.rawQuery(
            "SELECT $tableName.name, $tableName.value FROM $tableName  WHERE storage_name = ?",
            arrayOf(storageName)
        )
        try {
            while (cursor.moveToNext()) {
                val name = cursor.getString(0)
                val value = cursor.getString(1)
                res.add(name to value)
            }
        } finally {
            cursor.safeClose()
        }
        return res
    }

    override fun readValueFrom(
        userValue: Boolean,
        name: String,
        storageName: String
    ): String? {
        return queryValue(
            tableName = getTableName(userValue),
            name = name,
            storage_name = storageName
        )
    }

    override fun removeValue(userValue: Boolean, key: String, storageName: String) {
        // Deletes from the chosen table only; the two-argument overload removes the key from both
        // value tables.
        executor.execute {
            database.deleteFromTable(userValue, key, storageName)
        }
    }

    override fun removeValue(key: String, storageName: String) {
        executor.execute {
            database.deleteValue(key, storageName)
        }
    }

    override fun insertValue(userValue: Boolean, name: String, value: String, storageName: String) {
        // The table name is fixed on the caller's thread before the task is queued.
        val tableName = getTableName(userValue)
        executor.execute {
            database.insert(tableName, name, value, storageName)
        }
    }

    /**
     * All records go in one transaction on the write executor, so a reader sees none or all of them.
     */
    override fun insertAll(
        userValue: Boolean,
        records: Collection<Pair<String, String>>,
        storageName: String
    ) {
        val tableName = getTableName(userValue)
        executor.execute {
            database.beginTransactionNonExclusive()
            try {
                // Through the table's conflict rule, each insert replaces any existing row with
                // the same name and storage.
                records.forEach { (name, value) -> database.insert(tableName, name, value, storageName) }
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        }
    }

    override fun readMeta(name: String, storageName: String): String? {
        return queryValue(
            tableName = "meta",
            name = name,
            storage_name = storageName
        )
    }

    override fun clearAll(
        storageName: String
    ) {
        executor.execute {
            database.deleteStorage(storageName)
        }
    }

    override fun insertMeta(name: String, value: String, storageName: String) {
        executor.execute {
            database.insert("meta", name, value, storageName)
        }
    }

    private fun getTableName(isUser: Boolean) =
        if (isUser) "user_values" else "app_values"

    private fun queryValue(
        tableName: String,
        name: String,
        storage_name: String
    ): String? {
        // LIMIT 1 is only a guard, since the unique constraint already allows at most one row per
        // name and storage; no row gives null.
        val query =
            "SELECT $tableName.value FROM $tableName WHERE name = ? AND storage_name = ? LIMIT 1"
        val cursor = database.rawQuery(query, arrayOf(name, storage_name))
        try {
            return if (cursor.moveToFirst()) cursor.getString(0) else null
        } finally {
            cursor.safeClose()
        }
    }

    private fun SQLiteDatabase.deleteValue(
        name: String,
        storageName: String
    ) {
        // Both deletes share one transaction, so once this commits the key no longer sits in just
        // one of the two tables.
        beginTransactionNonExclusive()
        try {
            delete("user_values", "name = ? AND storage_name = ?", arrayOf(name, storageName))
            delete("app_values", "name = ? AND storage_name = ?", arrayOf(name, storageName))
            setTransactionSuccessful()
        } finally {
            endTransaction()
        }
    }

    private fun SQLiteDatabase.deleteFromTable(
        userValue: Boolean,
        name: String,
        storageName: String
    ) {
        delete(getTableName(userValue), "name = ? AND storage_name = ?", arrayOf(name, storageName))
    }

    private fun SQLiteDatabase.insert(tableName: String, name: String, value: String, storageName: String) {
        // With three arguments this resolves to the member SQLiteDatabase.insert, with a null
        // nullColumnHack; all three NOT NULL columns are always put, so the hack is never used.
        insert(
            tableName,
            null,
            ContentValues().also {
                it.put("name", name)
                it.put("value", value)
                it.put("storage_name", storageName)
            }
        )
    }

    private fun SQLiteDatabase.deleteStorage(
        storageName: String
    ) {
        // Meta rows are deleted together with the values, so a cleared storage afterwards reads
        // its hash and version as absent.
        beginTransactionNonExclusive()
        try {
            delete("meta", "storage_name = ?", arrayOf(storageName))
            delete("user_values", "storage_name = ?", arrayOf(storageName))
            delete("app_values", "storage_name = ?", arrayOf(storageName))
            setTransactionSuccessful()
        } finally {
            endTransaction()
        }
    }
}
