/*
 * Joins the network API and the local DAO for follower and following lists. The load methods fetch
 * a page, save it locally as a side effect and emit only the number of users received. The update
 * methods pass through the DAO's stream of stored items.
 */
package com.selmetec.youla.userlist.subscriptions

import com.selmetec.youla.user_list.data.SubscriptionsRepository
import com.selmetec.youla.user_list.domain.model.UserItem
import io.reactivex.Flowable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SubscriptionsRepositoryImpl @Inject constructor(
        private val api: SubscriptionsApi,
        private val dao: SubscriptionsDao
) : SubscriptionsRepository {

    /**
     * The save runs in doOnSuccess before map, so the count is emitted only after the rows are
     * written. A failed request saves nothing.
     */
    override fun loadFollowers(
            userId: String,
            page: Int,
            limit: Int
    ) = api.getFollowersUsers(userId, page, limit)
            .doOnSuccess { dao.saveFollowers(it, userId, page) }
            .map { it.size }

    override fun loadFollowings(
            userId: String,
            page: Int,
            limit: Int
    ) = api.getFollowingUsers(userId, page, limit)
            .doOnSuccess { dao.saveFollowings(it, userId, page) }
            .map { it.size }

    override fun getFollowersListUpdates(userId: String): Flowable<List<UserItem>> {
        return dao.getFollowersListUpdates(userId)
    }

    override fun getFollowingsListUpdates(userId: String): Flowable<List<UserItem>> {
        return dao.getFollowingsListUpdates(userId)
    }
}
