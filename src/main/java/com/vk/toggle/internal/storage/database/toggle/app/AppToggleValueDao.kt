/*
 * Room DAO that binds ToggleValueDao to the app_values table through SQL queries.
 */
package com.vk.toggle.internal.storage.database.toggle.app

import androidx.room.Dao
import androidx.room.Query
import com.vk.toggle.internal.storage.database.toggle.ToggleValue
import com.vk.toggle.internal.storage.database.toggle.ToggleValueDao

@Dao
internal interface AppToggleValueDao : ToggleValueDao {

    /**
     * Because of the unique index on name and storage_name, inserting an existing pair replaces
     * its row instead of failing.
     */
    @Query("INSERT OR REPLACE INTO app_values(name, value, storage_name) VALUES(:name, :value, :storageName)")
    override fun insert(name: String, value: String, storageName: String)

    @Query("SELECT name, value, storage_name FROM app_values")
    override fun readAllValues(): List<ToggleValue>

    @Query("SELECT name, value, storage_name FROM app_values WHERE storage_name = :storageName")
    override fun readValues(storageName: String): List<ToggleValue>

    /**
     * Returns null when the name is absent in that storage; the unique index allows at most one
     * match, and LIMIT 1 stops at the first.
     */
    @Query("SELECT value FROM app_values WHERE name = :name AND storage_name = :storageName LIMIT 1")
    override fun readValue(name: String, storageName: String): String?

    @Query("DELETE FROM app_values WHERE name = :name AND storage_name = :storageName")
    override fun clear(name: String, storageName: String)

    @Query("DELETE FROM app_values WHERE storage_name = :storageName")
    override fun clear(storageName: String)
}
