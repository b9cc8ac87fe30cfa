/*
 * Contract for one cached value; clear is a no-op unless overridden.
 */
package com.selmetec.youla.base.cache

interface Cache<T> {
    fun isInCache(): Boolean
    fun cache(): T
    fun put(value: T)
    fun clear() {
        //default
    }
}
