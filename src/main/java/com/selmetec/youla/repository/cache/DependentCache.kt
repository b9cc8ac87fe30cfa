/*
 * Derives a value from a parent cache: present exactly when the parent is, recomputed by mapper on
 * each read.
 */
package com.selmetec.youla.repository.cache

open class DependentCache<T, S>(
    private val parent: Cache<out S>,
    private val mapper: (S) -> T,
    private val clearFun: () -> Unit
) : Cache<T> {

    override fun isInCache(): Boolean = parent.isInCache()

    override fun cache(): T = mapper(parent.cache())

    open fun clear() {
        clearFun.invoke()
    }
}
