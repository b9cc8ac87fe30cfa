/*
 * Declares a suggestion loader: search takes a query, a Location and an onlyAddress flag and
 * returns nothing, so callers read outcomes from the result Flowable of GeoSuggestionResult
 * values.
 */
package com.selmetec.youla.location.common.domain

import com.selmetec.youla.location.common.data.model.Location
import io.reactivex.Flowable

interface GeoSuggestLoadInteractor<T> {

    fun search(query: String, location: Location, onlyAddress: Boolean)

    fun result(): Flowable<GeoSuggestionResult<T>>

    fun dispose()

    fun isLoading(): Boolean

    fun provider(): GeoProvider

}
