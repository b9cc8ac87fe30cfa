/*
 * Defines the texts table as a YModel. TABLE names the table, onAddFields declares its four
 * columns, getCv builds one row's ContentValues, and URI.textGroup builds a per-group path under
 * the table name.
 */
package com.selmetec.youla.base.database.api.model

import android.content.ContentValues
import android.net.Uri
import com.selmetec.youla.base.database.api.utils.CreateTableBuilder

class TextsTable : YModel() {
    object FIELDS {
        const val LOCAL_ID = "text_id"
        const val GROUP = "text_group"
        const val VALUE = "text_value"
        const val EXPIRE_TIME = "expire_time"
    }

    object URI {
        fun textGroup(group: String): Uri {
            // The group is inserted as is, without encoding; for example, textGroup("faq") yields
            // "texts/faq".
            return Uri.parse("$TABLE/$group")
        }
    }

    companion object {
        const val TABLE = "texts"

        /**
         * Fills every column except LOCAL_ID, which is not set here; expire is stored exactly as
         * passed, in whatever unit the caller uses.
         */
        fun getCv(group: String, value: String, expire: Long): ContentValues {
            val cv = ContentValues()
            cv.put(FIELDS.GROUP, group)
            cv.put(FIELDS.VALUE, value)
            cv.put(FIELDS.EXPIRE_TIME, expire)
            return cv
        }
    }

    override fun getTableName(): String {
        return TABLE
    }

    override fun onAddFields(builder: CreateTableBuilder) {
        // Each add call returns the builder, which allows chaining; the columns are added in the
        // order written.
        builder
            .addIntegerField(FIELDS.LOCAL_ID, true, true)
            .addVarcharField(FIELDS.GROUP, 2000, false)
            .addVarcharField(FIELDS.VALUE, 2000, false)
            .addIntegerField(FIELDS.EXPIRE_TIME, 0)
    }
}
