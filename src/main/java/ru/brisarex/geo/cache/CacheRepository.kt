/*
 * Declares a generic store that takes single items or lists, returns a snapshot, and can process
 * or dispose its contents.
 */
package ru.brisarex.geo.cache

interface CacheRepository<T> {
    fun cacheData(data: T)
    fun cacheData(data: List<T>)

    fun getSnapshot(): List<T>

    fun processCurrent()

    fun dispose()
}
