/*
 * Turns one cursor row into a UserItem for the blacklist screen, reading columns by name. A row
 * counts as a store when its storeid column is non-null and non-empty; then the store title and
 * logo columns replace the person's name and image columns.
 */
package com.selmetec.youla.features.userlist.blacklist

import android.database.Cursor
import com.selmetec.youla.base.database.api.model.User
import com.selmetec.youla.utils.ktx.getBoolean
import com.selmetec.youla.utils.ktx.getString
import com.selmetec.youla.base.utils.ktx.getStringOrNull
import com.selmetec.youla.utils.ktx.getStringOrNull
import com.selmetec.youla.base.utils.ktx.isNotNullAndNotEmpty
import com.selmetec.youla.user_list.domain.model.UserItem
import io.reactivex.functions.Function
import javax.inject.Inject

class CursorToBlacklistUserMapper @Inject constructor() : Function<Cursor, UserItem> {
    override fun apply(cursor: Cursor): UserItem {
        val storeId = cursor.getStringOrNull("storeid")
        val isStore = storeId.isNotNullAndNotEmpty()
        val name = cursor.getString(if (isStore) "storetitle" else "name")
        val avatarUrl = cursor.getString(if (isStore) "storelogourl" else User.FIELDS.IMAGEURL)
        val id = cursor.getString("id")
        val isBlocked = cursor.getBoolean("is_blocked")
        // Only the blocked flag is set here, and no subscription state is given to the item.
        return UserItem(id, name, avatarUrl, isBlocked = isBlocked)
    }
}
