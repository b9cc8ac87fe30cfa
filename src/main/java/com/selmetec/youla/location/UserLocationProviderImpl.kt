/*
 * Gives the location of the cached account in two ways. One is a single read, which is null when
 * no account or location is cached. The other is a stream that maps each user emission to a
 * location.
 */
package com.selmetec.youla.location

import com.selmetec.youla.location.common.data.model.ExtendedLocation
import com.selmetec.youla.location.common.data.model.toCommonLocation
import com.selmetec.youla.repository.cache.AccountCache
import com.selmetec.youla.utils.ktx.location
import io.reactivex.Flowable
import javax.inject.Inject

class UserLocationProviderImpl @Inject constructor(
        private val accountCache: AccountCache
) : UserLocationProvider {
    override fun getLocation(): ExtendedLocation? = accountCache.get()?.location?.toCommonLocation()

    override fun locationChanges(): Flowable<ExtendedLocation> = accountCache
            .userFlowable
            .map { it.location.toCommonLocation() }
}
