/*
 * Implements UserSubscriptionsRepository by reading lists from the local cache and loading pages
 * from the network into it. Callers observe the list updates and trigger loadFollowers or
 * loadFollowings. A successful load is saved through the DAO, whose change notification refreshes
 * the observed list, while the returned Single emits only the size of the page.
 */
package com.selmetec.youla.features.userlist.subscriptions

import com.selmetec.youla.user_list.data.UserSubscriptionsRepository
import com.selmetec.youla.user_list.domain.model.UserItem
import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UserSubscriptionsRepositoryImpl @Inject constructor(
    private val subscriptionApi: UserSubscriptionsApi,
    private val dao: UserSubscriptionsDao,
) : UserSubscriptionsRepository {
    override fun getFollowersListUpdates(userId: String): Flowable<List<UserItem>> {
        return dao.getFollowersListUpdates(userId)
    }

    override fun getFollowingsListUpdates(userId: String): Flowable<List<UserItem>> {
        return dao.getFollowingsListUpdates(userId)
    }

    override fun loadFollowers(userId: String, page: Int, limit: Int): Single<Int> {
        // doOnSuccess saves before the count is mapped, so the cache already holds the page when
        // the Single emits. An API error skips saving and reaches the subscriber.
        return subscriptionApi.getFollowersUsers(userId, page, limit)
            .doOnSuccess { dao.saveFollowers(it, userId, page) }
            .map { it.size }
    }

    override fun loadFollowings(userId: String, page: Int, limit: Int): Single<Int> {
        return subscriptionApi.getFollowingUsers(userId, page, limit)
            .doOnSuccess { dao.saveFollowings(it, userId, page) }
            .map { it.size }
    }
}
