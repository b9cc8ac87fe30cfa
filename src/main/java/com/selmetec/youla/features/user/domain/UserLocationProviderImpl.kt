/*
 * Exposes the cached account's location through AccountCache, both as a one-off read and as a
 * stream of changes.
 */
package com.selmetec.youla.features.user.domain

import com.selmetec.youla.data.repository.AccountCache
import com.selmetec.youla.location.UserLocationProvider
import com.selmetec.youla.location.common.data.model.ExtendedLocation
import com.selmetec.youla.utils.ktx.location
import io.reactivex.Flowable
import javax.inject.Inject

class UserLocationProviderImpl @Inject constructor(
    private val accountCache: AccountCache
) : UserLocationProvider {
    override fun getLocation(): ExtendedLocation? {
        return accountCache.get()?.location
    }

    override fun locationChanges(): Flowable<ExtendedLocation> {
        // A missing location maps to DEFAULT_INSTANCE because RxJava 2 streams cannot emit null,
        // unlike getLocation, which returns null.
        return accountCache.userFlowable
            .map { user -> user.location ?: ExtendedLocation.DEFAULT_INSTANCE }
    }
}
