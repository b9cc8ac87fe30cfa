/*
 * Contract for posting service events one by one and reading them back later as a Flowable stream.
 */
package com.selmetec.youla.presentation.delegate

import com.selmetec.youla.presentation.events.ServiceEvent
import io.reactivex.Flowable

interface PendingEventsDelegate {

    fun getPendingServiceEvents(): Flowable<ServiceEvent>

    fun postPendingEvent(event: ServiceEvent)
}
