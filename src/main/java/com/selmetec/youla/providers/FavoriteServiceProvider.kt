/*
 * Favourites access: a Flowable of favourite changes, asynchronous add and remove by id that each
 * return a Boolean, and a synchronous contains check.
 */
package com.selmetec.youla.providers

import com.selmetec.youla.feed.contract.DataChange

import io.reactivex.Flowable
import io.reactivex.Single

interface FavoriteServiceProvider {

    fun provide(): Flowable<out DataChange.Favorites>

    fun add(id: String): Single<Boolean>

    fun remove(id: String): Single<Boolean>

    fun contains(productId: String): Boolean

}
