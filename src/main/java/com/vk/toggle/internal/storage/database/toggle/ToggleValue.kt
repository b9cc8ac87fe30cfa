/*
 * Row shape shared by the toggle tables: a name, its string value and the storage it belongs to,
 * plus the column names that entities and queries use.
 */
package com.vk.toggle.internal.storage.database.toggle

import androidx.room.ColumnInfo

internal class ToggleValue(
    @ColumnInfo(name = COL_NAME)
    val name: String,
    @ColumnInfo(name = COL_VALUE)
    val value: String,
    @ColumnInfo(name = COL_STORAGE_NAME_VALUE)
    val storageNameValue: String
) {

    companion object {
        const val COL_ID = "id"
        const val COL_NAME = "name"
        const val COL_VALUE = "value"

        const val COL_STORAGE_NAME_VALUE = "storage_name"
    }
}
