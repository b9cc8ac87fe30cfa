/*
 * Offers a stream of Location updates plus the last known Location, possibly null.
 */
package com.selmetec.youla.data.network.providers

import com.selmetec.youla.location.common.data.model.Location
import io.reactivex.Observable

interface LocationProvider {

    val tracker: Observable<Location>
    val lastKnownLocation: Location?
}
