package com.selmetec.youla.providers

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri

/**
 * One content query, kept so that it can be run again on every change of the watched uri.
 */
class QueryParams(
    private val contentResolver: ContentResolver,
    private val uri: Uri,
    private val projection: Array<String>?,
    private val selection: String?,
    private val selectionArgs: Array<String>?,
    private val sortOrder: String?
) {
    /**
     * Runs the query. A failed query gives null instead of throwing.
     */
    fun query(): Cursor? = try {
        contentResolver.query(uri, projection, selection, selectionArgs, sortOrder)
    } catch (e: Exception) {
        null
    }
}
