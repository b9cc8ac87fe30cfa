/*
 * Declares a database access interface whose methods take SQLiteDatabase-style arguments and
 * return row ids, affected-row counts or cursors. It also has explicit transaction calls and a way
 * to reach the underlying SQLiteDatabase.
 */
package com.selmetec.youla.db

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.CancellationSignal

interface AppDatabase {
    fun insert(table: String?, nullColumnHack: String?, values: ContentValues): Long

    fun insertWithOnConflict(table: String?, nullColumnHack: String?, initialValues: ContentValues?, conflictAlgorithm: Int): Long

    fun update(table: String?, values: ContentValues?, whereClause: String?, whereArgs: Array<String>?): Int

    fun delete(table: String, whereClause: String?, whereArgs: Array<String>?): Int

    fun query(table: String?, columns: Array<String>?, selection: String?, selectionArgs: Array<String>?, groupBy: String?, having: String?, orderBy: String?): Cursor

    fun beginTransaction()

    fun setTransactionSuccessful()

    fun endTransaction()

    /**
     * The cancellation signal defaults to null, so callers may pass only the SQL and its
     * arguments.
     */
    fun rawQuery(sql: String, selectionArgs: Array<String>?, cancellationSignal: CancellationSignal? = null): Cursor

    /**
     * Returns the SQLiteDatabase underneath, for work the other methods do not cover.
     */
    fun getRawDatabase(): SQLiteDatabase
}
