package com.vk.toggle.internal.storage.database.toggle.user

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.vk.toggle.internal.storage.database.toggle.ToggleValue

/**
 * The unique pair index lets the DAO's INSERT OR REPLACE overwrite existing pairs instead of
 * adding duplicates.
 */
@Entity(
    indices = [
        Index(value = ["name", "storage_name"], unique = true),
    ],
    tableName = UserToggleValueEntity.TABLE_USER_VALUES,
)
internal data class UserToggleValueEntity(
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
        const val TABLE_USER_VALUES = "user_values"
    }
}
