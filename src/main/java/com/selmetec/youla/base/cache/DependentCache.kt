/*
 * Reads through a parent cache, mapping its value on every read; clear only runs clearFun and
 * leaves the parent intact.
 */
package com.selmetec.youla.base.cache

abstract class DependentCache<T, S>(
    private val parent: Cache<S>,
    private val mapper: (tags: S) -> T,
    private val clearFun: () -> Unit = {}
) : Cache<T> {

    override fun isInCache(): Boolean = parent.isInCache()

    override fun cache(): T = mapper(parent.cache())

    override fun clear() {
        clearFun()
    }
}
