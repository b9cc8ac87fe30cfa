/*
 * Exposes a stream of session locations, each paired with a LocationItemType.
 */
package com.selmetec.youla.filters.api.data

import com.selmetec.youla.data.model.filters.LocationItemType
import com.selmetec.youla.location.common.data.model.ExtendedLocation
import io.reactivex.Flowable

interface SessionLocationProvider {
    fun sessionLocationChanges(): Flowable<Pair<ExtendedLocation, LocationItemType>>
}
