/*
 * Declares the favorites service: adding, removing or toggling product ids as Completables,
 * syncing for a user, a synchronous membership check, a stream of favorite data changes, local and
 * in-memory storage, and clearing or release.
 */
package com.selmetec.youla.favorites.api

import com.selmetec.youla.domain.model.DataChange
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

interface FavoriteService {
	fun add(id: String): Completable
	fun remove(id: String): Completable
	fun toggle(productId: String, isFavorite: Boolean): Completable
	fun remove(ids: Collection<String>): Completable
	fun sync(userId: String): Completable
	fun contains(productId: String): Boolean
	fun provide(): Flowable<out DataChange.Favorites>
	fun saveFavoriteProducts(items: List<String>)
	fun addToMemory(favoriteIds: List<String>): Boolean
	fun provideLocalFavorites(): Single<Set<String>>
	fun clear()
	fun release()
}
