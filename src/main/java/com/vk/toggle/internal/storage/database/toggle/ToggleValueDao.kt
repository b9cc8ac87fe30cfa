/*
 * Common insert, read and delete operations for toggle value tables, all scoped by storage name
 * except readAllValues, which spans every storage.
 */
package com.vk.toggle.internal.storage.database.toggle

internal interface ToggleValueDao {

    fun insert(
        name: String,
        value: String,
        storageName: String
    )

    fun readAllValues(): List<ToggleValue>

    fun readValues(storageName: String): List<ToggleValue>

    fun readValue(name: String, storageName: String): String?

    fun clear(name: String, storageName: String)

    fun clear(storageName: String)
}
