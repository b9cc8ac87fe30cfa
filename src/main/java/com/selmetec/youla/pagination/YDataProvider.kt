/*
 * Produces data of type T as a Single, built from the given YParams.
 */
package com.selmetec.youla.pagination

import com.selmetec.youla.network.YParams
import io.reactivex.Single

interface YDataProvider<T> {
	fun provide(params: YParams): Single<out T>
}
