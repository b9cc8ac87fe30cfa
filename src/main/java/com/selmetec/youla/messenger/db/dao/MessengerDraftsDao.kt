/*
 * Keeps one unsent message draft per id in the MessengerDrafts table, reaching it through the
 * ContentResolver at the drafts URI rather than opening the database directly. save writes a row,
 * or deletes it when the message is null. restore reads the message column back. The companion
 * functions create and drop the table schema on a given SQLiteDatabase.
 */
package com.selmetec.youla.messenger.db.dao

import android.content.ContentResolver
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.selmetec.youla.base.database.api.DBUri
import com.selmetec.youla.base.utils.ktx.getStringOrNull
import com.selmetec.youla.utils.ktx.getStringOrNull
import javax.inject.Inject

class MessengerDraftsDao @Inject constructor(
        private val contentResolver: ContentResolver
) {

    private val draftsUri = DBUri.createUriForMessengerDrafts()

    fun remove(id: String) {
        contentResolver.delete(draftsUri, "id = ?", arrayOf(id))
    }

    fun restore(id: String): String? {
        // A null projection asks for every column, and the message is then looked up by name.
        val projection: Array<String>? = null
        // use closes the cursor even on the early return; a null cursor or no matching row falls
        // through to null.
        contentResolver.query(draftsUri, projection, "id = ?", arrayOf(id), null)?.use { cursor ->
            if (cursor.moveToFirst()) return cursor.getStringOrNull("message")
        }
        return null
    }

    fun save(id: String, message: String?) {
        // A null message removes the draft instead of storing a row with an empty message.
        if (message == null) {
            remove(id)
            return
        }
        ContentValues().apply {
            put("id", id)
            put("message", message)
        }.also { values ->
            contentResolver.insert(draftsUri, values)
        }
    }

    companion object {
        // One draft per chat id; saving again replaces the row.
        fun create(sqLiteDatabase: SQLiteDatabase) {
            sqLiteDatabase.execSQL("CREATE TABLE MessengerDrafts (id TEXT NOT NULL UNIQUE ON CONFLICT REPLACE, message TEXT)")
        }

        fun drop(sqLiteDatabase: SQLiteDatabase) {
            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS MessengerDrafts")
        }
    }
}
