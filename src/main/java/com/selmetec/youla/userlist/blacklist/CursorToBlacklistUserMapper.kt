/*
 * Turns one blacklist cursor row into the UserItem used as the mapper in
 * BlackListDao.getBlackListUpdates. When storeid is null or empty, the name and image URL columns
 * are used instead of the store's. The id and the blocked flag are taken from the row either way.
 */
package com.selmetec.youla.userlist.blacklist

import android.database.Cursor
import com.selmetec.youla.database.models.User
import com.selmetec.youla.user_list.domain.model.UserItem
import com.selmetec.youla.utils.ktx.getBoolean
import com.selmetec.youla.utils.ktx.getString
import com.selmetec.youla.utils.ktx.getStringOrNull
import com.selmetec.youla.utils.ktx.isNotNullAndNotEmpty
import io.reactivex.functions.Function
import javax.inject.Inject

class CursorToBlacklistUserMapper @Inject constructor() : Function<Cursor, UserItem> {

    override fun apply(cursor: Cursor): UserItem {
        val title: String
        val logoUrl: String
        // Users with a store are shown with the store's title and logo
        if ((cursor.getStringOrNull("storeid")).isNotNullAndNotEmpty()) {
            title = cursor.getString("storetitle")
            logoUrl = cursor.getString("storelogourl")
        } else {
            title = cursor.getString("name")
            logoUrl = cursor.getString(User.FIELDS.IMAGEURL)
        }
        val userInternalId = cursor.getString("id")
        val isBlocked = cursor.getBoolean("is_blocked")
        return UserItem(
            userInternalId,
            title,
            logoUrl,
            isBlocked
        )
    }
}
