/*
 * Favorites provider that can also be reloaded, emitting boolean updates.
 */
package ru.am.communications.service

import io.reactivex.Observable

import ru.albenix.amru.service.FavoritesProvider

interface CompositeFavorites : FavoritesProvider {
    fun reload(): Observable<Boolean>
}
