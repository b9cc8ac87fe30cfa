/*
 * Wraps a single Android SQLite database behind the AppDatabase interface, forwarding every call
 * unchanged to the underlying SQLiteDatabase. The connection is opened on first use through
 * DbOpenHelper, so creating this singleton does no disk work. Instead, the first call to any
 * method may run table creation or migration.
 */
package com.selmetec.youla.base.database.impl

import android.app.Application
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.CancellationSignal
import com.selmetec.youla.base.database.api.AppDatabase
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppDatabaseImpl @Inject constructor(
        private val application: Application
) : AppDatabase {
    /**
     * Kotlin's lazy is synchronized by default, so concurrent first calls open the helper only
     * once.
     */
    private val database = lazy { openDatabase(application) }

    private val db: SQLiteDatabase
        get() = database.value

    /**
     * Callers follow the SQLiteDatabase pattern: call beginTransaction, then
     * setTransactionSuccessful on success, then endTransaction in a finally block. Without the
     * success mark the work rolls back.
     */
    override fun beginTransaction() = db.beginTransaction()

    override fun delete(table: String, whereClause: String?, whereArgs: Array<String>?) = db.delete(table, whereClause, whereArgs)

    override fun endTransaction() = db.endTransaction()

    /**
     * Hands out the same shared connection, opening it first if needed.
     */
    override fun getRawDatabase() = db

    override fun insert(table: String, nullColumnHack: String?, values: ContentValues) = db.insert(table, nullColumnHack, values)

    override fun insertWithOnConflict(table: String, nullColumnHack: String?, initialValues: ContentValues?, conflictAlgorithm: Int) = db.insertWithOnConflict(table, nullColumnHack, initialValues, conflictAlgorithm)

    override fun query(table: String, columns: Array<String>?, selection: String?, selectionArgs: Array<String>?, groupBy: String?, having: String?, orderBy: String?): Cursor = db.query(table, columns, selection, selectionArgs, groupBy, having, orderBy)

    override fun rawQuery(sql: String, selectionArgs: Array<String>?, cancellationSignal: CancellationSignal?): Cursor = db.rawQuery(sql, selectionArgs, cancellationSignal)

    override fun setTransactionSuccessful() = db.setTransactionSuccessful()

    override fun update(table: String, values: ContentValues?, whereClause: String?, whereArgs: Array<String>?): Int {
        return db.update(table,values,whereClause,whereArgs)
    }

    companion object {
        private fun openDatabase(application: Application) =
                DbOpenHelper(application).writableDatabase
    }
}
