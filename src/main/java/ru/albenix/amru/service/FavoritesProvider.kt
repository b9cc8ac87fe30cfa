/*
 * Checks whether an id is a favorite synchronously, while add and remove return a Single that
 * emits a Boolean.
 */
package ru.albenix.amru.service

import io.reactivex.Single

interface FavoritesProvider {
    fun contains(id: String): Boolean
    fun add(id: String): Single<Boolean>
    fun remove(id: String): Single<Boolean>
}
