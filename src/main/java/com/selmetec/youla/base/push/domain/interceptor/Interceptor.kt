/*
 * One step of a pipeline: it takes a value and returns the value the next step gets.
 */
package com.selmetec.youla.base.push.domain.interceptor

interface Interceptor<T> {
    fun intercept(t: T): T
}
