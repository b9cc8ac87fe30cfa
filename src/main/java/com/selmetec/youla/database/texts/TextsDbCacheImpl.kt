/*
 * Implements TextCache through a ContentResolver, with every call addressed to the texts/<group>
 * path. contains reports a cached entry as valid only while its expire_time is ahead of now.
 * getText reads without that check, so callers should call contains first.
 */
package com.selmetec.youla.database.texts

import android.content.ContentResolver

import com.selmetec.youla.database.YContentProvider
import com.selmetec.youla.database.models.TextsTable
import com.selmetec.youla.repository.text.TextCache
import com.selmetec.youla.utils.ktx.getLong
import com.selmetec.youla.utils.ktx.getString

class TextsDbCacheImpl(
    private val contentResolver: ContentResolver
) : TextCache {

    override fun contains(groupId: String): Boolean {
        contentResolver.query(
            YContentProvider.buildUri(TextsTable.URI.TEXT_GROUP(groupId)),
            null,
            null,
            null,
            null
        )?.use {
            // An empty cursor or a null query result gives false; only the first row counts, so
            // expire 1000 with now 999 is true and now 1000 is false.
            if (it.count > 0) {
                it.moveToFirst()
                val expireTime = it.getLong("expire_time")
                return System.currentTimeMillis() < expireTime
            }
        }
        return false
    }

    override fun getText(groupId: String): String {
        return contentResolver.query(
            YContentProvider.buildUri(TextsTable.URI.TEXT_GROUP(groupId)),
            null,
            null,
            null,
            null
        )!!.use {
            // On an empty cursor, moveToFirst returns false and the read below throws; a null
            // cursor already fails at !!.
            it.moveToFirst()
            it.getString("text_value")
        }
    }

    override fun setText(groupId: String, text: String, expire: Long) {
        contentResolver.insert(
            YContentProvider.buildUri(TextsTable.URI.TEXT_GROUP(groupId)),
            TextsTable.getCv(groupId, text, expire)
        )
    }

    override fun clear(groupId: String) {
        contentResolver.delete(
            YContentProvider.buildUri(TextsTable.URI.TEXT_GROUP(groupId)),
            null,
            null
        )
    }
}
