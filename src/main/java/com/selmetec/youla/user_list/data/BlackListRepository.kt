/*
 * Contract for blacklist data: a stream of list updates, add and remove by user id, and a paged
 * load, given page and limit, that yields an Int.
 */
package com.selmetec.youla.user_list.data

import com.selmetec.youla.user_list.domain.model.UserItem
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

interface BlackListRepository {

    fun getBlackListUpdates(): Flowable<List<UserItem>>

    fun remove(userId: String): Completable

    fun load(page: Int, limit: Int): Single<Int>

    fun add(userId: String): Completable
}
