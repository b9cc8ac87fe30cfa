/*
 * Implements AppDatabase by passing each call unchanged to one writable SQLiteDatabase opened
 * through DbOpenHelper. The connection opens on the first call, not at construction, and as a
 * Dagger singleton this one instance and its connection serve all injectors. Transactions follow
 * the SQLiteDatabase order: beginTransaction, then setTransactionSuccessful on success, then
 * endTransaction, which commits only if success was marked.
 */
package com.selmetec.youla.database.base

import android.app.Application
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.CancellationSignal
import com.selmetec.youla.db.AppDatabase
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppDatabaseImpl @Inject constructor(private val context: Application) : AppDatabase {

    /**
     * Kotlin's lazy is synchronized by default, so concurrent first calls open the database once.
     * That opening runs DbOpenHelper's create or upgrade and then its onOpen cleanup.
     */
    private val database = lazy { DbOpenHelper(context).writableDatabase }

    private val db: SQLiteDatabase
        get() = database.value

    override fun beginTransaction() {
        db.beginTransaction()
    }

    override fun delete(table: String, whereClause: String?, whereArgs: Array<String>?) =
            db.delete(table, whereClause, whereArgs)

    override fun endTransaction() {
        db.endTransaction()
    }

    /**
     * Returns the same shared connection, opening it first if needed.
     */
    override fun getRawDatabase(): SQLiteDatabase = db

    override fun insert(table: String?, nullColumnHack: String?, values: ContentValues): Long =
            db.insert(table, nullColumnHack, values)

    override fun insertWithOnConflict(table: String?, nullColumnHack: String?, initialValues: ContentValues?, conflictAlgorithm: Int): Long =
            db.insertWithOnConflict(table, nullColumnHack, initialValues, conflictAlgorithm)

    override fun query(table: String?, columns: Array<String>?, selection: String?, selectionArgs: Array<String>?, groupBy: String?, having: String?, orderBy: String?): Cursor =
            db.query(table, columns, selection, selectionArgs, groupBy, having, orderBy)

    override fun rawQuery(sql: String, selectionArgs: Array<String>?, cancellationSignal: CancellationSignal?): Cursor =
            db.rawQuery(sql, selectionArgs, cancellationSignal)

    override fun setTransactionSuccessful() {
        db.setTransactionSuccessful()
    }

    override fun update(table: String?, values: ContentValues?, whereClause: String?, whereArgs: Array<String>?) =
            db.update(table, values, whereClause, whereArgs)
}
