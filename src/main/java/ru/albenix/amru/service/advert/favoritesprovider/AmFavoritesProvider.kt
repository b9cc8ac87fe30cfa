/*
 * Favorites provider that can also reload, clear its cached state and publish update
 * notifications.
 */
package ru.albenix.amru.service.advert.favoritesprovider

import io.reactivex.Observable
import ru.albenix.amru.service.FavoritesProvider

interface AmFavoritesProvider : FavoritesProvider {
    fun reload()

    fun clearCaches()

    fun observeUpdates(): Observable<Boolean>
}
