/*
 * Caches follower and following lists in a content provider and exposes them as reactive streams.
 * Saving writes user rows to the user URI and link rows (user, follower, local page, local order)
 * to the subscriptions URI, then notifies the subscriptions URI. Observing queries the
 * subscriptions URI sorted by page and then by order, and maps each row with
 * CursorToSubscriptionsUserMapper. Both list kinds share one table and differ only in which link
 * column holds the owner's id: user for followers, follower for followings.
 */
package com.selmetec.youla.features.userlist.subscriptions

import android.content.ContentResolver
import android.content.ContentValues
import com.selmetec.youla.base.database.api.model.Subscriptions
import com.selmetec.youla.base.database.api.model.User
import com.selmetec.youla.base.database.api.utils.DIRECTION
import com.selmetec.youla.base.database.api.utils.OPERATOR
import com.selmetec.youla.base.database.api.utils.Selection
import com.selmetec.youla.base.database.api.utils.SortOrder
import com.selmetec.youla.base.database.api.utils.buildContentUri
import com.selmetec.youla.base.utils.rx.YExecutors
import com.selmetec.youla.data.model.user.legacy.LegacyUserEntity
import com.selmetec.youla.data.provider.DBFlowableProvider
import com.selmetec.youla.user_list.domain.model.UserItem
import io.reactivex.Flowable
import javax.inject.Inject

class UserSubscriptionsDao @Inject constructor(
        executors: YExecutors,
        private val cr: ContentResolver,
        private val cvMapper: UserToContentValuesListMapper,
        private val cursorToSubscriptionsUserMapper: CursorToSubscriptionsUserMapper
) {
    private val subscriptionsUri = Subscriptions.URI.SUBSCRIPTIONS.buildContentUri()
    private val userUri = User.URI.USER.buildContentUri()

    /**
     * List-kind codes passed to observeUsers and saveUsers. Only followersType is tested, so any
     * other value is handled as followings.
     */
    private val followersType = 0
    private val followingsType = 1
    /**
     * Wraps content-provider queries into Flowables, using the ContentResolver, the main handler
     * and the work scheduler from YExecutors.
     */
    private val flowableProvider = DBFlowableProvider<UserItem>(cr, executors.mainHandler, executors.work())

    /**
     * Holds every column CursorToSubscriptionsUserMapper reads. qualifiedColumns prefixes each one
     * with a table name before the query runs.
     */
    private val projection = arrayOf(
            "storeid",
            "storelogourl",
            User.FIELDS.IMAGEURL,
            "storetitle",
            "name",
            "id",
            "is_blocked",
            "is_subscribed"
    )

    private fun observeUsers(userId: String, usersType: Int): Flowable<List<UserItem>> {
        // Rows come back in save order: first by page number, then by position within that page.
        val sortOrder = SortOrder()
                .addBy("subscription_local_page", DIRECTION.ASC)
                .addBy("subscription_local_order", DIRECTION.ASC)
                .sortOrder()
        // The selection matches the owner's id in the user column for followers and in the
        // follower column for followings, the same columns saveUsers fills.
        return flowableProvider.provideList(
                subscriptionsUri,
                true,
                subscriptionsUri,
                qualifiedColumns(usersType),
                if (usersType == followersType) {
                    "user = ?"
                } else {
                    "follower = ?"
                },
                arrayOf(userId),
                sortOrder,
                cursorToSubscriptionsUserMapper,
                false
        )
    }

    /**
     * For followers, name becomes subscriptions_followers.name; for followings it becomes
     * subscriptions_user.name.
     */
    private fun qualifiedColumns(usersType: Int): Array<String> {
        val subscriptionsTable = if (usersType == followersType) {
            "subscriptions_followers"
        } else {
            "subscriptions_user"
        }
        val columnsList = ArrayList<String>(projection.size)
        for (it in projection) {
            columnsList.add("$subscriptionsTable.$it")
        }
        return columnsList.toTypedArray()
    }

    private fun saveUsers(users: List<LegacyUserEntity>, userId: String, page: Int, usersType: Int) {
        val usersContent = cvMapper.apply(users)
        // Page 0 is a fresh load, so every cached link for this owner and list kind is deleted
        // first and users gone from the server drop out. Later pages append, and user rows
        // themselves are never deleted here.
        if (page == 0) {
            val selection = Selection().apply {
                if (usersType == followersType) {
                    addCondition("user", OPERATOR.EQUAL, userId)
                } else {
                    addCondition("follower", OPERATOR.EQUAL, userId)
                }
            }
            cr.delete(subscriptionsUri, selection.selection(), selection.selectionArgs())
        }
        val subscriptionsSize = usersContent.size
        // An empty page still notifies observers, so a page-0 load with no users refreshes the
        // list to empty.
        if (subscriptionsSize == 0) {
            cr.notifyChange(subscriptionsUri, null)
            return
        }
        val subscriptionsContent = Array(subscriptionsSize) { ContentValues() }
        for (i in usersContent.indices) {
            val userValues = usersContent[i]
            val subscriptionsValues = subscriptionsContent[i]
            // For followers the owner goes in user and each fetched id in follower; for followings
            // the two are swapped.
            subscriptionsValues.put(
                    "user",
                    if (usersType == followersType) userId else userValues.getAsString("id")
            )
            subscriptionsValues.put(
                    "follower",
                    if (usersType == followersType) userValues.getAsString("id") else userId
            )
            // The order restarts at 0 on every page, and page keeps the pages apart. For example,
            // the third user of page 2 gets page 2, order 2.
            subscriptionsValues.put("subscription_local_order", i)
            subscriptionsValues.put("subscription_local_page", page)
        }
        // Users are inserted before their links, and a single notifyChange afterwards tells
        // observers of the subscriptions URI that the data changed.
        cr.bulkInsert(userUri, usersContent)
        cr.bulkInsert(subscriptionsUri, subscriptionsContent)
        cr.notifyChange(subscriptionsUri, null)
    }

    fun getFollowersListUpdates(userId: String): Flowable<List<UserItem>> {
        return observeUsers(userId, followersType)
    }

    fun getFollowingsListUpdates(userId: String): Flowable<List<UserItem>> {
        return observeUsers(userId, followingsType)
    }

    fun saveFollowers(users: List<LegacyUserEntity>, userId: String, page: Int) {
        saveUsers(users, userId, page, followersType)
    }

    fun saveFollowings(users: List<LegacyUserEntity>, userId: String, page: Int) {
        saveUsers(users, userId, page, followingsType)
    }
}
