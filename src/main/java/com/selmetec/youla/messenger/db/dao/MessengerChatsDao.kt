/*
 * Creates and drops the SQLite table MessengerChats, where each row holds one chat's own fields
 * plus columns prefixed with product, owner and recipient. create builds a single CREATE TABLE
 * statement by appending column definitions separated by ", " and runs it with execSQL. drop
 * removes the table only if it exists. Because create has no IF NOT EXISTS, it fails when the
 * table is already there, so a schema rebuild calls drop before create.
 */
package com.selmetec.youla.messenger.db.dao

import android.database.sqlite.SQLiteDatabase

/**
 * The class has no instance members; both functions live in the companion and take an already open
 * database.
 */
class MessengerChatsDao {
    companion object {
        /**
         * The order of the appends is the column order of the table, and each definition except
         * the first follows a ", " separator.
         */
        fun create(sqLiteDatabase: SQLiteDatabase) {
            sqLiteDatabase.execSQL(StringBuilder().apply {
                append("CREATE TABLE MessengerChats (")

                // ON CONFLICT REPLACE makes an insert with an existing id delete the old row and
                // store the new one, so writes act as an upsert keyed by id.
                append("id TEXT NOT NULL UNIQUE ON CONFLICT REPLACE")
                append(", ")
                // SQLite has no boolean storage type; a BOOLEAN column gets numeric affinity and
                // holds the values 0 and 1.
                append("is_fake BOOLEAN NOT NULL")
                append(", ")
                append("unread_count INTEGER NOT NULL")
                append(", ")
                append("productarchive_mode INTEGER NOT NULL")
                append(", ")
                append("productbargain_type INTEGER NOT NULL")
                append(", ")
                append("productfire_promo_state INTEGER NOT NULL")
                append(", ")
                // The badge columns have no NOT NULL, so a chat whose product carries no badge
                // stores null in them.
                append("productbadgecolor_background TEXT")
                append(", ")
                append("productbadgecolor_text TEXT")
                append(", ")
                append("productbadgetitle TEXT")
                append(", ")
                append("productblock_mode INTEGER NOT NULL")
                append(", ")
                append("productcan_buy BOOLEAN NOT NULL")
                append(", ")
                append("productcategory TEXT NOT NULL")
                append(", ")
                // productcontractor is a nullable BLOB, so it holds whatever bytes the writer
                // encodes, or null.
                append("productcontractor BLOB")
                append(", ")
                // The date columns are INTEGER NOT NULL, so an absent date must still be written
                // as a number, or the insert fails.
                append("productdate_archivation INTEGER NOT NULL")
                append(", ")
                append("productdate_blocked INTEGER NOT NULL")
                append(", ")
                append("productdate_deleted INTEGER NOT NULL")
                append(", ")
                append("productdate_sold INTEGER NOT NULL")
                append(", ")
                append("productdiscount INTEGER NOT NULL")
                append(", ")
                append("productdiscounted_price INTEGER NOT NULL")
                append(", ")
                append("productid TEXT NOT NULL")
                append(", ")
                append("productimage TEXT")
                append(", ")
                append("productis_archived BOOLEAN NOT NULL")
                append(", ")
                append("productis_blocked BOOLEAN NOT NULL")
                append(", ")
                append("productis_deleted BOOLEAN NOT NULL")
                append(", ")
                append("productis_expiring BOOLEAN NOT NULL")
                append(", ")
                append("productis_promoted BOOLEAN NOT NULL")
                append(", ")
                append("productis_sold BOOLEAN NOT NULL")
                append(", ")
                append("productp2p_call_rating_needed BOOLEAN NOT NULL")
                append(", ")
                append("productlinked_id TEXT")
                append(", ")
                append("productlocationcity TEXT")
                append(", ")
                // Latitude and longitude are REAL NOT NULL, while the city next to them may be
                // null.
                append("productlocationlatitude REAL NOT NULL")
                append(", ")
                append("productlocationlongitude REAL NOT NULL")
                append(", ")
                append("productname TEXT NOT NULL")
                append(", ")
                append("productprice INTEGER NOT NULL")
                append(", ")
                append("productprice_with_discount_seller INTEGER NOT NULL")
                append(", ")
                append("productpromotion_type INTEGER NOT NULL")
                append(", ")
                append("productsold_mode INTEGER NOT NULL")
                append(", ")
                append("productsubcategory TEXT NOT NULL")
                append(", ")
                append("producttype TEXT NOT NULL")
                append(", ")
                append("productpartner_link TEXT")
                append(", ")
                // The owner columns and the recipient columns match one for one: the same 13
                // suffixes with the same types and nullability.
                append("ownerblacklist_date_added INTEGER NOT NULL")
                append(", ")
                append("ownerblacklist_status INTEGER NOT NULL")
                append(", ")
                append("ownerdisplay_phone_num TEXT")
                append(", ")
                append("ownerid TEXT NOT NULL")
                append(", ")
                append("ownerimage TEXT")
                append(", ")
                append("owneris_admin BOOLEAN NOT NULL")
                append(", ")
                append("owneris_blocked BOOLEAN NOT NULL")
                append(", ")
                // The column names mix camelCase and snake_case, and queries have to use each name
                // exactly as written here.
                append("ownerisOnline BOOLEAN NOT NULL")
                append(", ")
                append("owneris_verified BOOLEAN NOT NULL")
                append(", ")
                append("ownername TEXT")
                append(", ")
                append("owneronlineText TEXT")
                append(", ")
                append("owneronline_text_detailed TEXT")
                append(", ")
                append("ownersettings TEXT")
                append(", ")
                append("recipientblacklist_date_added INTEGER NOT NULL")
                append(", ")
                append("recipientblacklist_status INTEGER NOT NULL")
                append(", ")
                append("recipientdisplay_phone_num TEXT")
                append(", ")
                append("recipientid TEXT NOT NULL")
                append(", ")
                append("recipientimage TEXT")
                append(", ")
                append("recipientis_admin BOOLEAN NOT NULL")
                append(", ")
                append("recipientis_blocked BOOLEAN NOT NULL")
                append(", ")
                append("recipientisOnline BOOLEAN NOT NULL")
                append(", ")
                append("recipientis_verified BOOLEAN NOT NULL")
                append(", ")
                append("recipientname TEXT")
                append(", ")
                append("recipientonlineText TEXT")
                append(", ")
                append("recipientonline_text_detailed TEXT")
                append(", ")
                // The last column has no separator after it, so the closing parenthesis follows
                // directly.
                append("recipientsettings TEXT")

                append(')')
            }.toString())
        }

        fun drop(sqLiteDatabase: SQLiteDatabase) {
            // IF EXISTS turns this into a no-op on a database that lacks the table, so it can run
            // before create on a fresh install.
            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS MessengerChats")
        }
    }
}
