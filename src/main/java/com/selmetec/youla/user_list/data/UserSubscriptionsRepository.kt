/*
 * Contract for one user's subscription data: separate update streams for followers and followings,
 * plus paged loads of each, given page and limit, that yield an Int.
 */
package com.selmetec.youla.user_list.data

import com.selmetec.youla.user_list.domain.model.UserItem
import io.reactivex.Flowable
import io.reactivex.Single

interface UserSubscriptionsRepository {

    fun getFollowersListUpdates(userId: String): Flowable<List<UserItem>>

    fun getFollowingsListUpdates(userId: String): Flowable<List<UserItem>>

    fun loadFollowings(userId: String, page: Int, limit: Int): Single<Int>

    fun loadFollowers(userId: String, page: Int, limit: Int): Single<Int>
}
