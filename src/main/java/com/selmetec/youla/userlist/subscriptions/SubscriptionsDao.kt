/*
 * Stores paged follower and following lists through a content provider and exposes each list as a
 * Flowable of mapped UserItems. Saving writes the user rows, then one link row per user that holds
 * its page and its position within the page. Queries sort on those two fields, so pages appear in
 * load order. Both lists share one subscriptions table, and the list type only chooses which link
 * column holds the viewed user.
 */
package com.selmetec.youla.userlist.subscriptions

import com.selmetec.youla.features.userlist.subscriptions.UserToContentValuesListMapper
import android.content.ContentResolver
import android.content.ContentValues
import android.net.Uri
import com.selmetec.youla.database.DIRECTION
import com.selmetec.youla.database.OPERATOR
import com.selmetec.youla.database.Selection
import com.selmetec.youla.database.SortOrder
import com.selmetec.youla.database.YContentProvider
import com.selmetec.youla.database.models.Subscriptions
import com.selmetec.youla.database.models.User
import com.selmetec.youla.data.model.user.legacy.LegacyUserEntity as UserEntity
import com.selmetec.youla.providers.DBFlowableProvider
import com.selmetec.youla.user_list.domain.model.UserItem
import com.selmetec.youla.utils.YExecutors
import io.reactivex.Flowable
import javax.inject.Inject

class SubscriptionsDao @Inject constructor(
        executors: YExecutors,
        private val contentResolver: ContentResolver,
        private val contentValuesMapper: UserToContentValuesListMapper,
        private val cursorMapper: CursorToSubscriptionsUserMapper
) {
    private val subscriptionsUri: Uri = YContentProvider.buildUri(Subscriptions.URI.SUBSCRIPTIONS)
    private val usersUri: Uri = YContentProvider.buildUri(User.URI.USER)

    /**
     * Internal selectors that are never stored: followers match rows whose USER_ID is the viewed
     * user, and followings match rows whose FOLLOWER is.
     */
    private val followersType = 0
    private val followingsType = 1

    private val listProvider: DBFlowableProvider<UserItem> = DBFlowableProvider(
            contentResolver,
            executors.mainHandler,
            executors.work()
    )

    /**
     * These are bare column names that buildColumns prefixes per list; they match the columns that
     * CursorToSubscriptionsUserMapper reads.
     */
    private val projection = arrayOf(
            "storeid", "storelogourl", User.FIELDS.IMAGEURL,
            "storetitle", "name", "id",
            "is_blocked", "is_subscribed"
    )

    fun getFollowersListUpdates(userId: String) = queryUsers(userId, followersType)

    fun getFollowingsListUpdates(userId: String) = queryUsers(userId, followingsType)

    fun saveFollowers(
            users: List<UserEntity>,
            userId: String,
            page: Int
    ) {
        saveUsers(users, userId, page, followersType)
    }

    fun saveFollowings(
        users: List<UserEntity>,
        userId: String,
        page: Int
    ) {
        saveUsers(users, userId, page, followingsType)
    }

    private fun queryUsers(
            userId: String,
            usersType: Int
    ): Flowable<List<UserItem>> {
        val sortOrder = SortOrder()
                .addBy(Subscriptions.FIELDS.LOCAL_PAGE, DIRECTION.ASC)
                .addBy(Subscriptions.FIELDS.LOCAL_ORDER, DIRECTION.ASC)
                .sortOrder()

        // Rows are filtered on the link column for the list type, and each row is mapped through
        // cursorMapper.
        return listProvider.provideList(
                subscriptionsUri,
                true,
                subscriptionsUri,
                buildColumns(usersType),
                if (usersType == followersType) {
                    "${Subscriptions.FIELDS.USER_ID} = ?"
                } else {
                    "${Subscriptions.FIELDS.FOLLOWER} = ?"
                },
                arrayOf(userId),
                sortOrder,
                cursorMapper,
                false
        )
    }

    private fun buildColumns(usersType: Int): Array<String> {
        // Example: for followers "name" becomes "subscriptions_followers.name"; for followings it
        // becomes "subscriptions_user.name".
        val tag = if (usersType == followersType) "subscriptions_followers" else "subscriptions_user"

        return projection.map {
            "$tag.$it"
        }.toTypedArray()
    }

    private fun saveUsers(
            users: List<UserEntity>,
            userId: String,
            page: Int,
            usersType: Int
    ) {
        val values = contentValuesMapper.apply(users)

        // Page 0 starts a fresh list, so this list's old link rows for the user are deleted first
        // and entries from earlier loads do not linger. User rows are left in place.
        if (page == 0) {
            val selection = Selection()

            if (usersType == followersType) {
                selection.addCondition(Subscriptions.FIELDS.USER_ID, OPERATOR.EQUAL, userId)
            } else {
                selection.addCondition(Subscriptions.FIELDS.FOLLOWER, OPERATOR.EQUAL, userId)
            }

            contentResolver.delete(
                    subscriptionsUri,
                    selection.selection(), selection.selectionArgs()
            )
        }

        val size = values.size

        // An empty page inserts nothing but still reaches notifyChange below, so an emptied page-0
        // list is still signalled.
        if (size != 0) {
            val subscriptionsValues = arrayOfNulls<ContentValues>(values.size)

            for (i in 0 until size) {
                val userValues = values[i]
                val subscriptionValues = ContentValues()

                // Example: saving A's followers, one of whom is B, gives USER_ID=A and FOLLOWER=B;
                // saving A's followings, one of whom is B, gives USER_ID=B and FOLLOWER=A.
                subscriptionValues.put(Subscriptions.FIELDS.USER_ID, if (usersType == followersType) userId else userValues.getAsString("id"))
                subscriptionValues.put(Subscriptions.FIELDS.FOLLOWER, if (usersType == followersType) userValues.getAsString("id") else userId)
                // The index within the page and the page number together form the sort key that
                // queryUsers orders by.
                subscriptionValues.put(Subscriptions.FIELDS.LOCAL_ORDER, i)
                subscriptionValues.put(Subscriptions.FIELDS.LOCAL_PAGE, page)

                subscriptionsValues[i] = subscriptionValues
            }

            // User rows are inserted before the link rows that refer to them by id.
            contentResolver.bulkInsert(usersUri, values)
            contentResolver.bulkInsert(subscriptionsUri, subscriptionsValues)
        }

        // Runs after every save, including pages with no users.
        contentResolver.notifyChange(subscriptionsUri, null)
    }
}
