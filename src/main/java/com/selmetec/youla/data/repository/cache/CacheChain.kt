/*
 * Asks its caches in list order and uses the first hit; postAction and then mapper receive that
 * value, or null when no cache holds one.
 */
package com.selmetec.youla.data.repository.cache

import com.selmetec.youla.base.cache.Cache

class CacheChain<T, S>(
        private val handlers : List<Cache<T>>,
        private val mapper: (T?) -> S,
        private val postAction : (T?) -> Unit = { }
) {

    fun get() : S {
        val cached = handlers.firstOrNull { it.isInCache() }?.cache()
        postAction(cached)
        return mapper(cached)
    }
}
