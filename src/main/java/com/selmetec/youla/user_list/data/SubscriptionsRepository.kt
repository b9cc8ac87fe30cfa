/*
 * Defines paged loading of a user's followings and followers. Each load returns a Single of Int,
 * and the matching Flowable streams list updates for the same user id.
 */
package com.selmetec.youla.user_list.data

import com.selmetec.youla.user_list.domain.model.UserItem
import io.reactivex.Flowable
import io.reactivex.Single

interface SubscriptionsRepository {

    fun loadFollowings(userId: String, page: Int, limit: Int): Single<Int>

    fun getFollowingsListUpdates(userId: String): Flowable<List<UserItem>>

    fun loadFollowers(userId: String, page: Int, limit: Int): Single<Int>

    fun getFollowersListUpdates(userId: String): Flowable<List<UserItem>>
}
