/*
 * Declares the Room queries for the user_values table, with the same shape as the meta DAO: rows
 * are keyed by name and storage_name and read back as ToggleValue.
 */
package com.vk.toggle.internal.storage.database.toggle.user

import androidx.room.Dao
import androidx.room.Query
import com.vk.toggle.internal.storage.database.toggle.ToggleValue
import com.vk.toggle.internal.storage.database.toggle.ToggleValueDao

@Dao
internal interface UserToggleValueDao : ToggleValueDao {
    /**
     * Writing an existing name and storage_name pair replaces that row, because of the unique
     * index on UserToggleValueEntity.
     */
    @Query("INSERT OR REPLACE INTO user_values(name, value, storage_name) VALUES(:name, :value, :storageName)")
    override fun insert(name: String, value: String, storageName: String)

    @Query("DELETE FROM user_values WHERE name = :name AND storage_name = :storageName")
    override fun clear(name: String, storageName: String)

    @Query("DELETE FROM user_values WHERE storage_name = :storageName")
    override fun clear(storageName: String)

    /**
     * This returns the rows of every storage, and readValues narrows the result to one storage.
     */
    @Query("SELECT name, value, storage_name FROM user_values")
    override fun readAllValues(): List<ToggleValue>

    @Query("SELECT name, value, storage_name FROM user_values WHERE storage_name = :storageName")
    override fun readValues(storageName: String): List<ToggleValue>


    @Query("SELECT value FROM user_values WHERE name = :name AND storage_name = :storageName LIMIT 1")
    override fun readValue(name: String, storageName: String): String?
}
