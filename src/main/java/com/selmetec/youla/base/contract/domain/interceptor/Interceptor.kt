/*
 * A single method that takes a value of type T and returns a value of the same type.
 */
package com.selmetec.youla.base.contract.domain.interceptor

interface Interceptor<T> {

	fun intercept(value: T): T
}
