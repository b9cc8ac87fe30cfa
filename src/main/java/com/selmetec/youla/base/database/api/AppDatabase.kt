/*
 * Exposes SQLite access as an interface whose methods mirror SQLiteDatabase's signatures, with
 * getRawDatabase giving direct access to the underlying object.
 */
package com.selmetec.youla.base.database.api

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.CancellationSignal

interface AppDatabase {
    fun insert(table:String, nullColumnHack: String?, values: ContentValues): Long

    fun update(table: String, values: ContentValues?, whereClause: String?, whereArgs: Array<String>?): Int

    fun delete(table: String, whereClause: String?, whereArgs: Array<String>?): Int

    fun query(table: String, columns: Array<String>?, selection: String?, selectionArgs: Array<String>?, groupBy: String?, having: String?, orderBy: String?) : Cursor

    fun insertWithOnConflict(table: String, nullColumnHack: String?, initialValues: ContentValues?, conflictAlgorithm: Int) : Long

    fun getRawDatabase(): SQLiteDatabase

    fun rawQuery(sql : String, selectionArgs: Array<String>?, cancellationSignal: CancellationSignal? = null): Cursor

    /**
     * Following SQLiteDatabase's protocol, call begin, then setTransactionSuccessful, then
     * endTransaction in a finally; ending without the success mark rolls the work back.
     */
    fun beginTransaction()

    fun setTransactionSuccessful()

    fun endTransaction()
}
