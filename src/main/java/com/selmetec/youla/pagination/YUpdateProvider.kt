/*
 * Exposes a Flowable stream of T values that takes no input parameters.
 */
package com.selmetec.youla.pagination

import io.reactivex.Flowable

interface YUpdateProvider<T> {
	fun provide(): Flowable<out T>
}
