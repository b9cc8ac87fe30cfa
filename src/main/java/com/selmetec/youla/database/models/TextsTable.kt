/*
 * Describes the texts table, a cache of text values keyed by group with an expiry time, and builds
 * its per-group path and insert values.
 */
package com.selmetec.youla.database.models

import android.content.ContentValues
import android.net.Uri

import com.selmetec.youla.database.CreateTableBuilder

class TextsTable : YModel() {

    override fun onAddFields(builder: CreateTableBuilder) {
        builder.addIntegerField("text_id", true, true)
        builder.addVarcharField("text_group", 2000, false)
        builder.addVarcharField("text_value", 2000, false)
        builder.addIntegerField("expire_time", 0)
    }

    override fun getTableName(): String {
        return "texts"
    }

    object URI {
        fun TEXT_GROUP(group: String): Uri {
            return Uri.parse("texts/$group")
        }
    }

    companion object {

        /**
         * Leaves out text_id, and its keys must match the column names in onAddFields; expire is
         * compared with System.currentTimeMillis in TextsDbCacheImpl.
         */
        fun getCv(group: String, value: String, expire: Long): ContentValues {
            val cv = ContentValues()
            cv.put("text_group", group)
            cv.put("text_value", value)
            cv.put("expire_time", expire)
            return cv
        }
    }
}
