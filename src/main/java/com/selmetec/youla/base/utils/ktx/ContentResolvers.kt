/*
 * ContentResolver shortcuts. deleteAll passes no selection, so every row the uri matches is
 * deleted, and bulkInsert accepts either a list or a single ContentValues.
 */
package com.selmetec.youla.base.utils.ktx

import android.content.ContentResolver
import android.content.ContentValues
import android.net.Uri

fun ContentResolver.deleteAll(uri: Uri) {
    delete(uri, null, null)
}

fun ContentResolver.bulkInsert(uri: Uri, contentValues: List<ContentValues>) =
    bulkInsert(uri, contentValues.toTypedArray())

fun ContentResolver.bulkInsert(uri: Uri, contentValues: ContentValues) =
    bulkInsert(uri, arrayOf(contentValues))
