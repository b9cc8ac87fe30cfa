/*
 * Stores text groups in a content provider table keyed by group id, so a group can be checked for
 * freshness, read, written or deleted. Each method builds its URI from the group id. contains
 * treats a group as valid only while the stored expire_time is still ahead of the clock, and
 * getText reads the text_value column of the first row.
 */
package com.selmetec.youla.texts.impl.internal.data

import android.content.ContentResolver
import com.selmetec.youla.base.database.api.model.TextsTable
import com.selmetec.youla.base.database.api.utils.buildContentUri
import com.selmetec.youla.utils.ktx.getLong
import com.selmetec.youla.utils.ktx.getString

class TextsDbCacheImpl(
    private val contentResolver: ContentResolver
) : TextCache {
    override fun contains(groupId: String): Boolean {
        // Returns false when the query gives no cursor or an empty one. Otherwise only the first
        // row's expiry is checked, and use closes the cursor on every path.
        return contentResolver.query(TextsTable.URI.textGroup(groupId).buildContentUri(), null, null, null, null)
            ?.use { cursor ->
                if (cursor.count > 0) {
                    cursor.moveToFirst()
                    val expireTime = cursor.getLong("expire_time")

                    // The comparison is strict, so a row whose expire_time equals the current
                    // millisecond already counts as expired.
                    System.currentTimeMillis() < expireTime
                } else {
                    false
                }
            }
            ?: false
    }

    override fun clear(groupId: String) {
        contentResolver.delete(TextsTable.URI.textGroup(groupId).buildContentUri(), null, null)
    }

    override fun reset() {
        contentResolver.delete(TextsTable.URI.textGroup("").buildContentUri(), null, null)
    }

    override fun getText(groupId: String): String =
        contentResolver.query(TextsTable.URI.textGroup(groupId).buildContentUri(), null, null, null, null)!!
        .use {
            it.moveToFirst()
            it.getString("text_value")

        }

    override fun setText(groupId: String, text: String, expire: Long) {
        contentResolver.insert(
                TextsTable.URI.textGroup(groupId).buildContentUri(),
                TextsTable.getCv(groupId, text, expire))
    }
}
