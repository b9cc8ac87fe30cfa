/*
 * Room database holding three toggle tables (meta entries, app-level values and user-level values)
 * at schema version 2. Room generates the implementation, including a body for each abstract
 * accessor that returns the DAO for one of those tables.
 */
package com.vk.toggle.internal.storage.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.vk.toggle.internal.storage.database.toggle.app.AppToggleValueDao
import com.vk.toggle.internal.storage.database.toggle.app.AppToggleValueEntity
import com.vk.toggle.internal.storage.database.toggle.meta.MetaToggleDao
import com.vk.toggle.internal.storage.database.toggle.meta.MetaToggleEntity
import com.vk.toggle.internal.storage.database.toggle.user.UserToggleValueDao
import com.vk.toggle.internal.storage.database.toggle.user.UserToggleValueEntity

@Database(
    entities = [
        MetaToggleEntity::class,
        AppToggleValueEntity::class,
        UserToggleValueEntity::class,
    ],
    version = 2,
)
/**
 * Stays abstract because Room supplies the concrete subclass; these accessors are the only way the
 * repository reaches the tables.
 */
internal abstract class FeatureDatabase : RoomDatabase() {

    abstract fun metaToggleDao(): MetaToggleDao

    abstract fun appToggleValueDao(): AppToggleValueDao

    abstract fun userToggleValueDao(): UserToggleValueDao
}
