// Stand-in for the maker's toggle SDK database migration 1 -> 2 (com.vk.toggle.internal.storage.database.MIGRATION_1_2):
// the toggle tables only cache what the server sends, so they are rebuilt in the version-2 layout.
package com.vk.toggle.internal.storage.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal val MIGRATION_1_2: Migration = object : Migration(1, 2) {
    override fun migrate(db: SupportSQLiteDatabase) {
        listOf("meta", "app_values", "user_values").forEach { table ->
            db.execSQL("DROP TABLE IF EXISTS `$table`")
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS `$table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`name` TEXT NOT NULL, `value` TEXT NOT NULL, `storage_name` TEXT NOT NULL)"
            )
            db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_${table}_name_storage_name` ON `$table` (`name`, `storage_name`)")
        }
    }
}
