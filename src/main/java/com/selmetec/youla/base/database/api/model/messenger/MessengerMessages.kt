/*
 * Defines the SQLite table of chat messages, one row per message id, with the statements that
 * create and remove it. The FIELD_ constants name its columns for callers that build queries and
 * content values. Several of the same names are also listed in
 * MessengerChatsFields.CHAT_PROJECTION. As with the chat table, create needs the table to be
 * absent, and drop removes every stored message.
 */
package com.selmetec.youla.base.database.api.model.messenger

import android.database.sqlite.SQLiteDatabase

public object MessengerMessages {
    const val FIELD_CHAT_ID: String = "chat_id"
    const val FIELD_DATE_CREATED: String = "date_created"
    const val FIELD_DISPUTE_FACT: String = "dispute_fact"
    const val FIELD_FRAUD_STATUS: String = "fraud_status"
    const val FIELD_HAS_TEXT: String = "has_text"
    const val FIELD_ID: String = "id"
    const val FIELD_IMAGES: String = "images"
    const val FIELD_INFO_MESSAGE: String = "info_message"
    const val FIELD_IS_READ: String = "is_read"
    const val FIELD_LINKS_RANGES: String = "links_ranges"
    /**
     * url, start and length are not columns of this table. Only links_ranges is, and it is stored
     * as a nullable BLOB.
     */
    const val FIELD_LINKS_RANGES_URL: String = "url"
    const val FIELD_LINKS_RANGES_START: String = "start"
    const val FIELD_LINKS_RANGES_LENGTH : String = "length"
    const val FIELD_LOCAL_ID: String = "local_id"
    const val FIELD_MESSAGE: String = "message"
    const val FIELD_RATING_MARK: String = "rating_mark"
    const val FIELD_SELECT_EXECUTOR: String = "select_executor"
    const val FIELD_SENDER_ID: String = "sender_id"
    const val FIELD_STATE: String = "state"
    const val FIELD_TYPE: String = "type"
    const val TABLE_NAME: String = "MessengerMessages"

    /**
     * A message row is tied to its chat only by chat_id. There is no FOREIGN KEY clause, so SQLite
     * neither checks chat_id against MessengerChats nor deletes messages when a chat row is
     * removed or replaced.
     */
    public fun create(sqLiteDatabase: SQLiteDatabase) {
        // local_id is an alias for the rowid, and with AUTOINCREMENT its values are never reused.
        // id carries ON CONFLICT REPLACE, so storing a message whose id already exists removes the
        // old row and inserts a new one. Example: id m sits at local_id 5 and the highest local_id
        // ever used is 7; writing m again without a local_id puts it at 8. images is BLOB NOT NULL
        // and must always be given. dispute_fact, message, links_ranges, select_executor and
        // info_message may be null.
        sqLiteDatabase.execSQL(java.lang.StringBuilder().
                      append("CREATE TABLE ").
                      append(TABLE_NAME).
                      append(" (").
                      append("chat_id").
                      append(" ").
                      append("TEXT NOT NULL").
                      append(", ").
                      append("date_created").
                      append(" ").
                      append("INTEGER NOT NULL").
                      append(", ").
                      append("dispute_fact").
                      append(" ").
                      append("BLOB").
                      append(", ").
                      append("fraud_status").
                      append(" ").
                      append("INTEGER NOT NULL").
                      append(", ").
                      append("has_text").
                      append(" ").
                      append("BOOLEAN NOT NULL").
                      append(", ").
                      append("id").
                      append(" ").
                      append("TEXT NOT NULL UNIQUE ON CONFLICT REPLACE").
                      append(", ").
                      append("images").
                      append(" ").
                      append("BLOB NOT NULL").
                      append(", ").
                      append("is_read").
                      append(" ").
                      append("BOOLEAN NOT NULL").
                      append(", ").
                      append("local_id").
                      append(" ").
                      append("INTEGER PRIMARY KEY AUTOINCREMENT").
                      append(", ").
                      append("message").
                      append(" ").
                      append("TEXT").
                      append(", ").
                      append("rating_mark").
                      append(" ").
                      append("INTEGER NOT NULL").
                      append(", ").
                      append("sender_id").
                      append(" ").
                      append("TEXT NOT NULL").
                      append(", ").
                      append("state").
                      append(" ").
                      append("INTEGER NOT NULL").
                      append(", ").
                      append("type").
                      append(" ").
                      append("INTEGER NOT NULL").
                      append(", ").
                      append("links_ranges").
                      append(" ").
                      append("BLOB").
                      append(", ").
                      append("select_executor").
                      append(" ").
                      append("BLOB").
                      append(", ").
                      append("info_message").
                      append(" ").
                      append("BLOB")
                      .append(")")
                      .toString())
    }
    
    /**
     * Does nothing when the table is missing, so it can come before create when the table is
     * rebuilt.
     */
    public fun drop(sqLiteDatabase: SQLiteDatabase) {
        sqLiteDatabase.execSQL("""DROP TABLE IF EXISTS ${TABLE_NAME}""")
    }
}
