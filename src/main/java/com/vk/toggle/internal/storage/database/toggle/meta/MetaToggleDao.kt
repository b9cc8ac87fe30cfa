/*
 * Declares the Room queries for the meta table under the shared ToggleValueDao contract, where
 * each row is keyed by the pair of name and storage_name.
 */
package com.vk.toggle.internal.storage.database.toggle.meta

import androidx.room.Dao
import androidx.room.Query
import com.vk.toggle.internal.storage.database.toggle.ToggleValue
import com.vk.toggle.internal.storage.database.toggle.ToggleValueDao

@Dao
internal interface MetaToggleDao : ToggleValueDao {
    /**
     * When the same name and storage_name pair already exists, the old row is replaced, because
     * MetaToggleEntity puts a unique index on that pair.
     */
    @Query("INSERT OR REPLACE INTO meta(name, value, storage_name) VALUES(:name, :value, :storageName)")
    override fun insert(name: String, value: String, storageName: String)

    @Query("DELETE FROM meta WHERE name = :name AND storage_name = :storageName")
    override fun clear(name: String, storageName: String)

    @Query("DELETE FROM meta WHERE storage_name = :storageName")
    override fun clear(storageName: String)

    @Query("SELECT name, value, storage_name FROM meta")
    override fun readAllValues(): List<ToggleValue>

    @Query("SELECT name, value, storage_name FROM meta WHERE storage_name = :storageName")
    override fun readValues(storageName: String): List<ToggleValue>


    @Query("SELECT value FROM meta WHERE name = :name AND storage_name = :storageName LIMIT 1")
    override fun readValue(name: String, storageName: String): String?
}
