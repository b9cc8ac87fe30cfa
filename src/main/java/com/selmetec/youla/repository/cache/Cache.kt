/*
 * A value source; callers check isInCache first, because cache may throw otherwise.
 */
package com.selmetec.youla.repository.cache

interface Cache<T> {

    fun cache(): T

    fun isInCache(): Boolean
}
