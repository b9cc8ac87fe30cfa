/*
 * Defines a SQLite table that holds one message text per id, with create and drop statements built
 * like those for the chat and message tables.
 */
package com.selmetec.youla.base.database.api.model.messenger

import android.database.sqlite.SQLiteDatabase

public object MessengerDrafts {
    const val FIELD_ID: String = "id"
    const val FIELD_MESSAGE: String = "message"
    const val TABLE_NAME: String = "MessengerDrafts"

    public fun create(sqLiteDatabase: SQLiteDatabase) {
        // Unlike the other two tables, the UNIQUE constraint on id has no ON CONFLICT REPLACE. A
        // second plain insert with the same id therefore fails, unless the caller supplies a
        // conflict algorithm itself. local_id is an auto-incremented key that callers need not
        // supply.
        sqLiteDatabase.execSQL(java.lang.StringBuilder().
                      append("CREATE TABLE ").
                      append(TABLE_NAME).
                      append(" (").
                      append("local_id").
                      append(" ").
                      append("INTEGER PRIMARY KEY AUTOINCREMENT").
                      append(", ").
                      append("id").
                      append(" ").
                      append("TEXT NOT NULL UNIQUE").
                      append(", ").
                      append("message").
                      append(" ").
                      append("TEXT NOT NULL")
                      .append(")")
                      .toString())
    }
    
    public fun drop(sqLiteDatabase: SQLiteDatabase) {
        sqLiteDatabase.execSQL("""DROP TABLE IF EXISTS ${TABLE_NAME}""")
    }
}
