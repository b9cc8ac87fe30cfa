/*
 * Contract for suggestion loaders. search starts a query whose outcome arrives through result(),
 * and provider, loading state and cancellation are exposed alongside it.
 */
package com.selmetec.youla.geo.domain.interactor

import com.selmetec.youla.geo.data.model.GeoProvider
import com.selmetec.youla.location.Location
import io.reactivex.Flowable

interface GeoSuggestLoadInteractor<T> {
    fun search(query: String, l: Location, onlyAddress: Boolean)
    fun result(): Flowable<T>

    fun provider(): GeoProvider

    fun isLoading(): Boolean

    fun dispose()
}
