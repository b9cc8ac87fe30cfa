/*
 * Keeps the value in a volatile field; cache() throws NullPointerException when empty, so check
 * isInCache first.
 */
package com.selmetec.youla.base.cache

import kotlin.jvm.Volatile

class ReferenceCache<T>(@Volatile var ref: T?) : Cache<T> {
    override fun isInCache() = ref != null
    override fun cache(): T = ref!!
    override fun put(value: T) {
        ref = value
    }
    override fun clear() {
        ref = null
    }
}
