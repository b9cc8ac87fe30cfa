package com.selmetec.youla.filters.data.provider

import com.selmetec.youla.models.entity.ExtendedLocation
import io.reactivex.Flowable

/**
 * Supplies the location that setCustomRadius uses for unauthorised users.
 */
interface SessionLocationProvider {
    /**
     * Подписаться на изменение геолокации внутри сессии
     */
    fun sessionLocationChanges(): Flowable<ExtendedLocation>
}
