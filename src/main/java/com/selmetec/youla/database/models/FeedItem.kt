/*
 * Describes the feed item tables and maps feed sources to them. The companion maps a content
 * provider URI or a KeyConfig id to a table name, and maps a KeyConfig to its provider URI; it
 * throws IllegalArgumentException for anything unknown. createTables and dropTables run over the
 * shared tables list, and onAddFields gives every table the same columns.
 */
package com.selmetec.youla.database.models

import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import com.selmetec.youla.database.CreateTableBuilder
import com.selmetec.youla.database.YContentProvider
import com.selmetec.youla.feed.contract.KeyConfig

class FeedItem {
    /**
     * These are relative URIs; lookups compare against YContentProvider.buildUri of these values,
     * not against the bare values.
     */
    object URI {
        @JvmField
        val FEED_ITEMS_HOME: Uri = Uri.parse("feed_items_home")
        @JvmField
        val FEED_ITEMS_CATEGORY_FEED: Uri = Uri.parse("feed_items_category")
        @JvmField
        val FEED_ITEMS_CATEGORY_FEED_SEARCH: Uri = Uri.parse("feed_items_category_search")
        @JvmField
        val FEED_ITEMS_BUNDLES: Uri = Uri.parse("feed_items_bundles")
        private val URIS = listOf(
                FEED_ITEMS_HOME,
                FEED_ITEMS_CATEGORY_FEED,
                FEED_ITEMS_CATEGORY_FEED_SEARCH,
                FEED_ITEMS_BUNDLES
        )
    }

    companion object {
        val tables = listOf("FeedItemTable_HOME",
                "FeedItemTable_HOME_SEARCH",
                "FeedItemTable_CATEGORY_FEED",
                "FeedItemTable_CATEGORY_FEED_SEARCH",
                "FeedItemTable_BUNDLES")

        @Throws(IllegalArgumentException::class)
        fun getTableName(fullUri: Uri): String = when {
            fullUri == YContentProvider.buildUri(URI.FEED_ITEMS_HOME) -> "FeedItemTable_HOME"
            fullUri == YContentProvider.buildUri(URI.FEED_ITEMS_CATEGORY_FEED) -> "FeedItemTable_CATEGORY_FEED"
            fullUri == YContentProvider.buildUri(URI.FEED_ITEMS_CATEGORY_FEED_SEARCH) -> "FeedItemTable_CATEGORY_FEED_SEARCH"
            fullUri == YContentProvider.buildUri(URI.FEED_ITEMS_BUNDLES) -> "FeedItemTable_BUNDLES"

            else -> throw IllegalArgumentException("incorrect uri: $fullUri")
        }

        @Throws(IllegalArgumentException::class)
        fun getTableName(keyConfig: KeyConfig): String = when (keyConfig.configId) {
            "CONFIG_ID_HOME" -> "FeedItemTable_HOME"
            "CONFIG_ID_CATEGORY_FEED" -> "FeedItemTable_CATEGORY_FEED"
            "CONFIG_ID_CATEGORY_FEED_SEARCH" -> "FeedItemTable_CATEGORY_FEED_SEARCH"
            "CONFIG_ID_BUNDLES_FEED" -> "FeedItemTable_BUNDLES"

            else -> throw IllegalArgumentException("incorrect config: $keyConfig")
        }

        @Throws(IllegalArgumentException::class)
        fun getFullUri(keyConfig: KeyConfig): Uri = when (keyConfig.configId) {
            "CONFIG_ID_HOME" -> YContentProvider.buildUri(URI.FEED_ITEMS_HOME)
            "CONFIG_ID_CATEGORY_FEED" -> YContentProvider.buildUri(URI.FEED_ITEMS_CATEGORY_FEED)
            "CONFIG_ID_CATEGORY_FEED_SEARCH" -> YContentProvider.buildUri(URI.FEED_ITEMS_CATEGORY_FEED_SEARCH)
            "CONFIG_ID_BUNDLES_FEED" -> YContentProvider.buildUri(URI.FEED_ITEMS_BUNDLES)

            else -> throw IllegalArgumentException("incorrect config: $keyConfig")
        }
    }

    /**
     * Every table gets the same four columns: fi_local_id as an integer field, fi_type and
     * fi_item_id as varchar fields given 1000, and an INTEGER fi_offset given 0.
     */
    private fun onAddFields(builder: CreateTableBuilder) {
        builder.addIntegerField("fi_local_id", true, true)
        builder.addVarcharField("fi_type", 1000, false)
        builder.addField("INTEGER", "fi_offset", 0, false, false, true)
        builder.addVarcharField("fi_item_id", 1000, false)
    }

    fun createTables(database: SQLiteDatabase) {
        // Runs one CREATE statement per entry in tables, each built from a fresh
        // CreateTableBuilder, so all five tables share one schema.
        tables.forEach { table ->
            val createTableBuilder = CreateTableBuilder(table)
            onAddFields(createTableBuilder)
            database.execSQL(createTableBuilder.convertToString())
        }
    }

    fun dropTables(database: SQLiteDatabase) {
        tables.forEach {
            // IF EXISTS keeps the loop going when a table has not been created yet.
            database.execSQL("DROP TABLE IF EXISTS $it")
        }
    }
}
