/*
 * Walks the caches in list order and takes the first that reports a value. It runs postAction on
 * the raw value, then returns it mapped. It throws NoSuchElementException if none reports a value.
 */
package com.selmetec.youla.repository.cache

import java.util.NoSuchElementException

class CacheChain<T, S>(
    private val handlers: List<Cache<out T>>,
    private val mapper: (T) -> S,
    private val postAction: (T) -> Unit
) {

    fun get(): S {
        for (cache in handlers) {
            if (cache.isInCache()) {
                val c = cache.cache()
                postAction(c)
                return mapper(c)
            }
        }
        throw NoSuchElementException("Collection contains no element matching the predicate.")
    }
}
