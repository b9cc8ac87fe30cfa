/*
 * Holds the arguments of a content-resolver query so it can be run later, possibly more than once;
 * the caller owns the returned cursor, which may be null.
 */
package com.selmetec.youla.feed.impl

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri

class Query(
    private val contentResolver: ContentResolver,
    private val queryUri: Uri,
    private val projection: Array<String>?,
    private val selection: String?,
    private val selectionArgs: Array<String>?,
    private val sortOrder: String?
) {

    fun run(): Cursor? = contentResolver.query(
        queryUri, projection, selection, selectionArgs, sortOrder
    )
}
