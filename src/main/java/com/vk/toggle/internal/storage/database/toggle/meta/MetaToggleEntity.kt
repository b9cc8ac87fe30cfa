package com.vk.toggle.internal.storage.database.toggle.meta

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.vk.toggle.internal.storage.database.toggle.ToggleValue

/**
 * This unique pair index is what makes the DAO's INSERT OR REPLACE overwrite instead of
 * duplicating.
 */
@Entity(
    indices = [
        Index(value = ["name", "storage_name"], unique = true),
    ],
    tableName = MetaToggleEntity.TABLE_META,
)
internal data class MetaToggleEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo("id")
    val id: Long,
    @Embedded
    val toggleValue: ToggleValue,
) {
    companion object {
        /**
         * Must match the table name written into the DAO queries.
         */
        const val TABLE_META = "meta"
    }
}
