package ru.pelraro.cache

/**
 * Buffer of items that are handed on in batches.
 */
interface CacheRepository<T> {
    fun cacheData(data: T)

    fun cacheData(data: List<T>)

    /** Hands on what is buffered now. */
    fun processCurrent()

    /** Stops the flush timer and drops the buffer. */
    fun dispose()
}
