/*
 * Holds the arguments of one ContentResolver query so the same query can be rerun many times.
 */
package com.selmetec.youla.data.provider

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri

internal class CursorQuery(
    private val contentResolver: ContentResolver,
    private val queryUri: Uri,
    private val projection: Array<String>?,
    private val selection: String?,
    private val selectionArgs: Array<String>?,
    private val sortOrder: String?
) {

    /**
     * Each call queries again; the caller owns the returned Cursor, which may be null, and must
     * close it.
     */
    fun runQuery(): Cursor? {
        return contentResolver.query(queryUri, projection, selection, selectionArgs, sortOrder)
    }
}
