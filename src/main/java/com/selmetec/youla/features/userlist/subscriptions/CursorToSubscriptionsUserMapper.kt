/*
 * Maps one row of the subscriptions query into a UserItem, choosing store or personal name and
 * avatar the same way the blacklist mapper does, and adding subscription state. The current user's
 * id is read from CurrentUserInfoProvider on every access, so each row is compared with whoever is
 * logged in at mapping time.
 */
package com.selmetec.youla.features.userlist.subscriptions

import android.database.Cursor
import com.selmetec.youla.base.database.api.model.User
import com.selmetec.youla.utils.ktx.getBoolean
import com.selmetec.youla.utils.ktx.getInt
import com.selmetec.youla.utils.ktx.getString
import com.selmetec.youla.base.utils.ktx.getStringOrNull
import com.selmetec.youla.utils.ktx.getStringOrNull
import com.selmetec.youla.base.utils.ktx.isNotNullAndNotEmpty
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider
import com.selmetec.youla.user_list.domain.model.UserItem
import io.reactivex.functions.Function
import javax.inject.Inject

class CursorToSubscriptionsUserMapper @Inject constructor(
        private val currentUserInfoProvider: CurrentUserInfoProvider
) : Function<Cursor, UserItem> {
    private val currentUserId get() = currentUserInfoProvider.getUserId()

    override fun apply(cursor: Cursor): UserItem {
        val id = cursor.getString("id")
        val storeId = cursor.getStringOrNull("storeid")
        val isStore = storeId.isNotNullAndNotEmpty()
        val name = cursor.getString(if (isStore) "storetitle" else "name")
        val avatarUrl = cursor.getString(if (isStore) "storelogourl" else User.FIELDS.IMAGEURL)
        val isSubscribedInt = cursor.getInt("is_subscribed")
        // User.getIsSubscribedFromInt can return null, and the check below handles that case.
        val isSubscribed = User.getIsSubscribedFromInt(isSubscribedInt)
        val isBlocked = cursor.getBoolean("is_blocked")
        return UserItem(
                id,
                name,
                avatarUrl,
                isBlocked = isBlocked,
                isSubscribed = if (isSubscribed != null && currentUserId != id) {
                    // isSubscribed is null for the current user's own row and whenever the int
                    // converts to null. For a blocked user, true is kept but false becomes null.
                    // For example, isBlocked=true with isSubscribed=false gives null, while
                    // isBlocked=false with isSubscribed=false gives false.
                    isSubscribed.takeIf { !isBlocked || isSubscribed }
                } else {
                    null
                }
        )
    }
}
