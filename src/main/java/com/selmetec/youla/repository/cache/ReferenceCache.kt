/*
 * Volatile in-memory holder where null means empty; cache throws NullPointerException then.
 */
package com.selmetec.youla.repository.cache

class ReferenceCache<T>(@Volatile var ref: T?) : Cache<T> {

    override fun cache(): T = ref ?: throw NullPointerException()

    override fun isInCache(): Boolean = ref != null


    fun clear() {
        ref = null
    }
}
