/*
 * Creates and drops the SQLite table MessengerMessages, one row per chat message. create joins
 * column names and types into one CREATE TABLE statement and runs it with execSQL; drop removes
 * the table if present, and it has to run before create when the table already exists.
 */
package com.selmetec.youla.messenger.db.dao

import android.database.sqlite.SQLiteDatabase

class MessengerMessagesDao {
    companion object {
        fun create(sqLiteDatabase: SQLiteDatabase) {
            sqLiteDatabase.execSQL(StringBuilder().apply {
                append("CREATE TABLE MessengerMessages (")

                append("bargain")
                append(" BLOB")
                append(", ")
                append("chat_id")
                append(" TEXT NOT NULL")
                append(", ")
                append("date_created")
                append(" INTEGER NOT NULL")
                append(", ")
                append("dispute_fact")
                append(" BLOB")
                append(", ")
                append("has_text")
                append(" BOOLEAN NOT NULL")
                append(", ")
                append("id")
                // An insert whose id already exists replaces the older row instead of failing.
                append(" TEXT NOT NULL UNIQUE ON CONFLICT REPLACE")
                append(", ")
                append("images")
                append(" BLOB NOT NULL")
                append(", ")
                append("is_read")
                append(" BOOLEAN NOT NULL")
                append(", ")
                // This column aliases SQLite's rowid, and AUTOINCREMENT keeps its values from
                // being reused; a row replaced through a duplicate id gets a new local_id unless
                // the writer supplies one.
                append("local_id")
                append(" INTEGER PRIMARY KEY AUTOINCREMENT")
                append(", ")
                append("message")
                append(" TEXT")
                append(", ")
                append("rating_mark")
                append(" INTEGER NOT NULL")
                append(", ")
                append("sender_id")
                append(" TEXT NOT NULL")
                append(", ")
                append("state")
                append(" INTEGER NOT NULL")
                append(", ")
                append("type")
                append(" INTEGER NOT NULL")
                append(", ")
                append("links_ranges")
                append(" BLOB")
                // The last column has no separator after it before the closing parenthesis.
                append(')')
            }.toString())
        }

        fun drop(sqLiteDatabase: SQLiteDatabase) {
            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS MessengerMessages")
        }

    }
}
