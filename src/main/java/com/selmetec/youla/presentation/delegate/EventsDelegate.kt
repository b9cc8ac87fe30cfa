/*
 * Adds a UIEvent stream and UIEvent posting to the route and service event contract.
 */
package com.selmetec.youla.presentation.delegate

import com.selmetec.youla.presentation.events.UIEvent
import io.reactivex.Flowable

interface EventsDelegate : VMEventsDelegate {
    val uiEvents: Flowable<UIEvent>

    fun postEvent(event: UIEvent)
}
