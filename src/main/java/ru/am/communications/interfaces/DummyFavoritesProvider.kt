/*
 * Favorites provider with no storage: add always emits true, remove always emits false, and
 * contains always returns false.
 */
package ru.am.communications.interfaces

import io.reactivex.Single

import ru.albenix.amru.service.FavoritesProvider

object DummyFavoritesProvider : FavoritesProvider {
    override fun add(id: String): Single<Boolean> = Single.just(true)
    override fun remove(id: String): Single<Boolean> = Single.just(false)
    override fun contains(id: String): Boolean = false
}
