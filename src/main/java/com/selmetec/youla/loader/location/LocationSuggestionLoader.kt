/*
 * Search triggers a lookup whose answers arrive later through result's stream.
 */
package com.selmetec.youla.loader.location

import io.reactivex.Flowable

interface LocationSuggestionLoader<T> {
	fun search(query: String, lat: Double, lng: Double, onlyAddress: Boolean)
	fun result(): Flowable<T>
	fun isLoading(): Boolean
}
