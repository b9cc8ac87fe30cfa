/*
 * Turns one row of the joined subscriptions and users cursor into a UserItem. It serves as the
 * RxJava Function that the list query applies to each row. Rows with a store id take the store's
 * title and logo instead of the person's name and image.
 */
package com.selmetec.youla.userlist.subscriptions

import android.database.Cursor
import com.selmetec.youla.database.models.User
import com.selmetec.youla.providers.CurrentUserInfoProvider
import com.selmetec.youla.user_list.domain.model.UserItem
import com.selmetec.youla.utils.ktx.getBoolean
import com.selmetec.youla.utils.ktx.getInt
import com.selmetec.youla.utils.ktx.getString
import com.selmetec.youla.utils.ktx.getStringOrNull
import com.selmetec.youla.utils.ktx.isNotNullAndNotEmpty
import io.reactivex.functions.Function
import javax.inject.Inject

class CursorToSubscriptionsUserMapper @Inject constructor(
        private val userInfoProvider: CurrentUserInfoProvider
) : Function<Cursor, UserItem> {

    override fun apply(cursor: Cursor): UserItem {
        val id = cursor.getString("id")
        // A row counts as a store only when storeid is present and not empty; otherwise the name
        // and image come from the user columns.
        val isStore = cursor.getStringOrNull("storeid").isNotNullAndNotEmpty()
        val name = cursor.getString(if (isStore) "storetitle" else "name")
        val imageUrl = cursor.getString(if (isStore) "storelogourl" else User.FIELDS.IMAGEURL)
        val isSubscribed = User.getIsSubscribedFromInt(cursor.getInt("is_subscribed"))
        val isBlocked = cursor.getBoolean("is_blocked")

        return UserItem(
                id,
                name,
                imageUrl,
                isBlocked,
                // No subscription state for the current user or for blocked users that aren't followed
                if (isSubscribed != null) {
                    // Example: the viewer's own row with isSubscribed true gives null, and a
                    // blocked row with false gives null, while a blocked row with true keeps true.
                    if (currentUserId() == id || (isBlocked && !isSubscribed)) null else isSubscribed
                } else null
        )
    }

    /**
     * Looked up on every mapped row; the mapper does not cache it.
     */
    private fun currentUserId(): String = userInfoProvider.getUserId()
}
