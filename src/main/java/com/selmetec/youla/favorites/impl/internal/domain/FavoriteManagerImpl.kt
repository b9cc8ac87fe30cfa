/*
 * Adapts the favorites service to the manager interface: both streams map each change the service
 * emits to an id list, either the changed ids or the whole cache, and the remaining calls delegate
 * to the service.
 */
package com.selmetec.youla.favorites.impl.internal.domain

import com.selmetec.youla.favorites.api.FavoriteManager
import io.reactivex.Completable
import io.reactivex.Flowable
import javax.inject.Inject

class FavoriteManagerImpl @Inject constructor(
    private val favoritesService: FavoriteServiceImpl
) : FavoriteManager {

    private val changedFavorites: Flowable<List<String>> = favoritesService
        .provide()
        .map { it.changedFavoriteIds.toList() }

    override fun getChangedFavoriteIds(): Flowable<List<String>> = changedFavorites

    private val favorites: Flowable<List<String>> = favoritesService
        .provide()
        .map { it.allCachedFavoriteIds.toList() }

    override fun getFavorites(): Flowable<List<String>> = favorites

    /**
     * The background-update notice runs when this is called, before the returned Completable is
     * subscribed; true removes the id and false adds it.
     */
    override fun changeFavoriteStatus(id: String, isFavorite: Boolean): Completable {
        favoritesService.notifyBeforeFavoriteChanged()

        return favoritesService.toggle(id, isFavorite)
    }

    override fun contains(id: String): Boolean {
        return favoritesService.contains(id)
    }
}
