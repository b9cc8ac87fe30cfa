/*
 * Defines the SQLite table that keeps one row per messenger chat, with the statements that create
 * and remove it. A chat's product, owner and recipient are not kept in tables of their own. Their
 * fields are flattened into prefixed columns of this one table, so a chat row is always written
 * and read whole. create needs the table to be absent, and calling drop then create rebuilds it
 * empty. The same column names appear again in MessengerChatsFields.Chat and CHAT_PROJECTION, so a
 * column added or renamed here must be changed there as well.
 */
package com.selmetec.youla.base.database.api.model.messenger

import android.database.sqlite.SQLiteDatabase

/**
 * Holds no database handle and no state. Each call works on the SQLiteDatabase the caller passes
 * in, and it runs inside that caller's transaction if one is open, so a failed create can be
 * rolled back along with the caller's other schema steps.
 */
public object MessengerChats {
    /**
     * Used by both statements below. CHAT_PROJECTION also qualifies columns with the literal text
     * MessengerChats, so renaming the table means changing that text too.
     */
    const val TABLE_NAME: String = "MessengerChats"

    /**
     * Issues a plain CREATE TABLE with no IF NOT EXISTS. If the table already exists, SQLite
     * rejects the statement and execSQL throws an SQLException, so callers run this once on a
     * fresh schema or right after drop. There is no explicit primary key, so SQLite gives each row
     * its hidden rowid, and the only uniqueness rule is the one on id. Each column name joins the
     * group prefix straight onto the nested field name with no separator. For example, product +
     * badge + color_background gives productbadgecolor_background, and owner + isOnline gives
     * ownerisOnline.
     */
    public fun create(sqLiteDatabase: SQLiteDatabase) {
        // The appended pieces form one statement. It begins CREATE TABLE MessengerChats (id TEXT
        // NOT NULL UNIQUE ON CONFLICT REPLACE, is_fake BOOLEAN NOT NULL, and ends with buttons
        // BLOB). Because of ON CONFLICT REPLACE, inserting a chat whose id is already stored
        // deletes the old row and inserts the new one instead of failing. Saving a chat again
        // therefore overwrites every column, including ones the new values leave null. A NOT NULL
        // column makes the insert fail when its value is missing, whereas productimage,
        // ownerstore, buttons and the other columns without NOT NULL may hold null. BOOLEAN is not
        // a native SQLite type, so those columns get numeric affinity.
        sqLiteDatabase.execSQL(java.lang.StringBuilder().
                      append("CREATE TABLE ").
                      append(TABLE_NAME).
                      append(" (").
                      append("id").
                      append(" ").
                      append("TEXT NOT NULL UNIQUE ON CONFLICT REPLACE").
                      append(", ").
                      append("is_fake").
                      append(" ").
                      append("BOOLEAN NOT NULL").
                      append(", ").
                      append("unread_count").
                      append(" ").
                      append("INTEGER NOT NULL").
                      append(", ").
                      append("productarchive_mode").
                      append(" ").
                      append("INTEGER NOT NULL").
                      append(", ").
                      append("productfire_promo_state").
                      append(" ").
                      append("INTEGER NOT NULL").
                      append(", ").
                      append("productbadgecolor_background").
                      append(" ").
                      append("TEXT").
                      append(", ").
                      append("productbadgecolor_text").
                      append(" ").
                      append("TEXT").
                      append(", ").
                      append("productbadgetitle").
                      append(" ").
                      append("TEXT").
                      append(", ").
                      append("productblock_mode").
                      append(" ").
                      append("INTEGER NOT NULL").
                      append(", ").
                      append("productcan_buy").
                      append(" ").
                      append("BOOLEAN NOT NULL").
                      append(", ").
                      append("productcategory").
                      append(" ").
                      append("TEXT NOT NULL").
                      append(", ").
                      append("productcontractor").
                      append(" ").
                      append("BLOB").
                      append(", ").
                      append("productdate_archivation").
                      append(" ").
                      append("INTEGER NOT NULL").
                      append(", ").
                      append("productdate_blocked").
                      append(" ").
                      append("INTEGER NOT NULL").
                      append(", ").
                      append("productdate_deleted").
                      append(" ").
                      append("INTEGER NOT NULL").
                      append(", ").
                      append("productdate_sold").
                      append(" ").
                      append("INTEGER NOT NULL").
                      append(", ").
                      append("productdiscount").
                      append(" ").
                      append("INTEGER NOT NULL").
                      append(", ").
                      append("productdiscounted_price").
                      append(" ").
                      append("INTEGER NOT NULL").
                      append(", ").
                      append("productid").
                      append(" ").
                      append("TEXT NOT NULL").
                      append(", ").
                      append("productimage").
                      append(" ").
                      append("TEXT").
                      append(", ").
                      append("productis_archived").
                      append(" ").
                      append("BOOLEAN NOT NULL").
                      append(", ").
                      append("productis_blocked").
                      append(" ").
                      append("BOOLEAN NOT NULL").
                      append(", ").
                      append("productis_deleted").
                      append(" ").
                      append("BOOLEAN NOT NULL").
                      append(", ").
                      append("productis_expiring").
                      append(" ").
                      append("BOOLEAN NOT NULL").
                      append(", ").
                      append("productis_promoted").
                      append(" ").
                      append("BOOLEAN NOT NULL").
                      append(", ").
                      append("productis_sold").
                      append(" ").
                      append("BOOLEAN NOT NULL").
                      append(", ").
                      append("productis_master_exists").
                      append(" ").
                      append("BOOLEAN NOT NULL").
                      append(", ").
                      append("productmaster_id").
                      append(" ").
                      append("TEXT").
                      append(", ").
                      append("productp2p_call_rating_needed").
                      append(" ").
                      append("BOOLEAN NOT NULL").
                      append(", ").
                      append("productlinked_id").
                      append(" ").
                      append("TEXT").
                      append(", ").
                      append("productlocationcity").
                      append(" ").
                      append("TEXT").
                      append(", ").
                      append("productlocationlatitude").
                      append(" ").
                      append("REAL NOT NULL").
                      append(", ").
                      append("productlocationlongitude").
                      append(" ").
                      append("REAL NOT NULL").
                      append(", ").
                      append("productname").
                      append(" ").
                      append("TEXT NOT NULL").
                      append(", ").
                      append("productprice").
                      append(" ").
                      append("INTEGER NOT NULL").
                      append(", ").
                      append("productprice_with_discount_seller").
                      append(" ").
                      append("INTEGER NOT NULL").
                      append(", ").
                      append("productpromotion_type").
                      append(" ").
                      append("INTEGER NOT NULL").
                      append(", ").
                      append("productsold_mode").
                      append(" ").
                      append("INTEGER NOT NULL").
                      append(", ").
                      append("productsubcategory").
                      append(" ").
                      append("TEXT NOT NULL").
                      append(", ").
                      append("producttype").
                      append(" ").
                      append("TEXT NOT NULL").
                      append(", ").
                      append("productpartner_link").
                      append(" ").
                      append("TEXT").
                      append(", ").
                      append("productprice_text").
                      append(" ").
                      append("TEXT").
                      append(", ").
                      append("ownerblacklist_date_added").
                      append(" ").
                      append("INTEGER NOT NULL").
                      append(", ").
                      append("ownerblacklist_status").
                      append(" ").
                      append("INTEGER NOT NULL").
                      append(", ").
                      append("ownerdisplay_phone_num").
                      append(" ").
                      append("TEXT").
                      append(", ").
                      append("ownerid").
                      append(" ").
                      append("TEXT NOT NULL").
                      append(", ").
                      append("ownerimage").
                      append(" ").
                      append("TEXT").
                      append(", ").
                      append("owneris_admin").
                      append(" ").
                      append("BOOLEAN NOT NULL").
                      append(", ").
                      append("owneris_blocked").
                      append(" ").
                      append("BOOLEAN NOT NULL").
                      append(", ").
                      append("ownerisOnline").
                      append(" ").
                      append("BOOLEAN NOT NULL").
                      append(", ").
                      append("ownername").
                      append(" ").
                      append("TEXT").
                      append(", ").
                      append("owneronlineText").
                      append(" ").
                      append("TEXT").
                      append(", ").
                      append("owneronline_text_detailed").
                      append(" ").
                      append("TEXT").
                      append(", ").
                      append("ownersettings").
                      append(" ").
                      append("TEXT").
                      append(", ").
                      append("ownerstore").
                      append(" ").
                      append("BLOB").
                      append(", ").
                      append("recipientblacklist_date_added").
                      append(" ").
                      append("INTEGER NOT NULL").
                      append(", ").
                      append("recipientblacklist_status").
                      append(" ").
                      append("INTEGER NOT NULL").
                      append(", ").
                      append("recipientdisplay_phone_num").
                      append(" ").
                      append("TEXT").
                      append(", ").
                      append("recipientid").
                      append(" ").
                      append("TEXT NOT NULL").
                      append(", ").
                      append("recipientimage").
                      append(" ").
                      append("TEXT").
                      append(", ").
                      append("recipientis_admin").
                      append(" ").
                      append("BOOLEAN NOT NULL").
                      append(", ").
                      append("recipientis_blocked").
                      append(" ").
                      append("BOOLEAN NOT NULL").
                      append(", ").
                      append("recipientisOnline").
                      append(" ").
                      append("BOOLEAN NOT NULL").
                      append(", ").
                      append("recipientname").
                      append(" ").
                      append("TEXT").
                      append(", ").
                      append("recipientonlineText").
                      append(" ").
                      append("TEXT").
                      append(", ").
                      append("recipientonline_text_detailed").
                      append(" ").
                      append("TEXT").
                      append(", ").
                      append("recipientsettings").
                      append(" ").
                      append("TEXT").
                      append(", ").
                      append("recipientstore").
                      append(" ").
                      append("BLOB").
                      append(", ").
                      append("buttons").
                      append(" ").
                      append("BLOB")
                      .append(")")
                      .toString())
    }
    
    /**
     * Removes the table together with every stored chat row. With IF EXISTS the statement does
     * nothing when the table is absent, so it can run before create in a rebuild without checking
     * the schema first.
     */
    public fun drop(sqLiteDatabase: SQLiteDatabase) {
        // SQLite cannot bind a table name as an argument, so the constant is spliced into the SQL
        // text. No caller input reaches this string.
        sqLiteDatabase.execSQL("""DROP TABLE IF EXISTS ${TABLE_NAME}""")
    }
}
