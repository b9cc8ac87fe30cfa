/*
 * Supplies the user's location, either once or as a stream of changes.
 */
package com.selmetec.youla.location

import com.selmetec.youla.location.common.data.model.ExtendedLocation

import io.reactivex.Flowable

interface UserLocationProvider {

    fun getLocation(): ExtendedLocation?

    fun locationChanges(): Flowable<ExtendedLocation>
}
