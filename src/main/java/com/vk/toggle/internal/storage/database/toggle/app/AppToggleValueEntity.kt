package com.vk.toggle.internal.storage.database.toggle.app

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.vk.toggle.internal.storage.database.toggle.ToggleValue

/**
 * The unique index lets one name hold separate values per storage. INSERT OR REPLACE conflicts on
 * this index.
 */
@Entity(
    tableName = AppToggleValueEntity.TABLE_APP_VALUES,
    indices = [Index(value = [ToggleValue.COL_NAME, ToggleValue.COL_STORAGE_NAME_VALUE], unique = true)]
)
internal data class AppToggleValueEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = ToggleValue.COL_ID)
    val id: Long,
    @Embedded
    val toggleValue: ToggleValue
) {

    companion object {
        const val TABLE_APP_VALUES = "app_values"
    }
}
