/*
 * Declares a favorites store: streams of all ids and of changed ids, a synchronous membership
 * check, and a status change returned as a Completable.
 */
package com.selmetec.youla.favorites.api

import io.reactivex.Completable
import io.reactivex.Flowable

interface FavoriteManager {
	fun getFavorites(): Flowable<List<@JvmSuppressWildcards String>>
	fun contains(id: String): Boolean
	fun changeFavoriteStatus(id: String, isFavorite: Boolean): Completable
	fun getChangedFavoriteIds(): Flowable<List<@JvmSuppressWildcards String>>
}
