/*
 * Declares an id-keyed store of T: lookup, listing, save, removal, preloading ids with optional
 * callback, and cache clearing.
 */
package ru.albenix.amru.service

import clearnet.interfaces.RequestCallback

interface AbstractProvider<T> {

    operator fun get(id: String): T?

    operator fun contains(id: String): Boolean

    fun list(): List<T>

    fun remove(itemToRemove: T)

    fun save(item: T): Boolean

    fun preload(requestCallback: RequestCallback<List<T>>?, vararg ids: String)

    fun clearCaches()

}
