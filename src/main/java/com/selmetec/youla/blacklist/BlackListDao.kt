/*
 * Writes blocked users into the black-list content provider table through the ContentResolver.
 * save stores one fetched page with paging markers and then notifies observers of the URI. When
 * the first page arrives, the page flag is first cleared on existing rows. update inserts rows
 * without the paging columns and marks the shared ChatManager chat state as not actual.
 */
package com.selmetec.youla.blacklist

import android.content.ContentResolver
import android.content.ContentValues
import android.net.Uri

import com.selmetec.youla.base.database.api.DBUri
import com.selmetec.youla.data.model.user.legacy.LegacyUserEntity as UserEntity
import com.selmetec.youla.data.model.ext.getCv
import com.selmetec.youla.features.messenger.interactor.ChatManager

import javax.inject.Inject

class BlackListDao @Inject constructor(private val cr: ContentResolver) {
    private val BLACK_LIST_URI: Uri
    private var FIRST_PAGE = 0

    init {
        BLACK_LIST_URI = DBUri.createUriForBlackList()
    }

    fun save(blockedUsers: List<UserEntity>, page: Int) {
        val length = blockedUsers.size
        val valuesArray = Array(length) { i -> blockedUsers[i].getCv() }
        // Page 0 starts a fresh load, so an update with no selection resets local_black_list_page
        // on the existing rows under BLACK_LIST_URI before the new rows go in. Later pages only
        // add rows.
        if (page == FIRST_PAGE) {
            val imageCv = ContentValues()
            imageCv.put("local_black_list_page", java.lang.Boolean.FALSE)
            cr.update(BLACK_LIST_URI, imageCv, null, null)
        }

        var order = 0
        for (i in 0 until length) {
            val values = valuesArray[i]
            values.put("local_black_list_page", java.lang.Boolean.TRUE)
            values.put("sort_black_list_page", page)
            // order restarts at 0 for each page, so the third user of page 2 is stored with page 2
            // and order 2, and the two values together give the list order.
            values.put("sort_black_list_order", order++)
        }
        cr.bulkInsert(BLACK_LIST_URI, valuesArray)
        cr.notifyChange(BLACK_LIST_URI, null)
    }

    fun update(users: List<UserEntity>) {
        val length = users.size
        val valuesArray = Array(length) { i -> users[i].getCv() }
        for (i in 0 until length) {
            val values = valuesArray[i]

            // getAsBoolean returns null when is_admin is missing or cannot be converted, and in
            // that case false is written.
            if (values.getAsBoolean("is_admin") == null) {
                values.put("is_admin", java.lang.Boolean.FALSE)
            }
        }
        cr.bulkInsert(BLACK_LIST_URI, valuesArray)
        // After any block or unblock write, the shared ChatManager is told that its chat state is
        // no longer actual.
        ChatManager.get().chatSateIsActual = false
    }

}
