/*
 * Exposes device locations as an RxJava Observable that consumers subscribe to.
 */
package com.selmetec.youla.network.providers

import com.selmetec.youla.location.Location

import io.reactivex.Observable

/**
 * Provide location tracker
 */
interface LocationProvider {
    val tracker: Observable<Location>
}
