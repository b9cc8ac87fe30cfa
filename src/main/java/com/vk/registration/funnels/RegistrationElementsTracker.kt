/*
 * Keeps the first and last interaction time for each tracked element in a singleton map.
 * trackInteraction stamps times from the stat time provider and fires a funnel event on the first
 * touch. The getters return those times as strings. reset clears the map, so the next interaction
 * with an element counts as first again.
 */
package com.vk.registration.funnels

import com.vk.stat.StatProvider
import com.vk.stat.sak.scheme.SchemeStatSak
import com.vk.stat.time.TimeProvider
import java.io.Serializable

object RegistrationElementsTracker: ElementsTracker {
    private var interactions = HashMap<TrackingElement, InteractionTime>()
    private val timeProvider: TimeProvider = StatProvider.getInstance().timeProvider()

    fun getFirstInteraction(element: TrackingElement): String {
        // An element with no recorded interaction reads as "0".
        return (interactions[element] ?: InteractionTime())
            .firstTime
            .toString()
    }

    fun getLastInteraction(element: TrackingElement): String {
        return (interactions[element] ?: InteractionTime())
            .lastTime
            .toString()
    }

    fun reset() {
        interactions.clear()
    }

    override fun trackInteraction(
        trackingElement: TrackingElement,
        firstInteractionEvent: SchemeStatSak.TypeRegistrationItem.EventType?
    ) {
        val transactionTime = interactions[trackingElement]
        val firstInteraction = transactionTime == null
        val now = timeProvider.currentTimeMs()
        // For example, a first call at 1000 stores (1000, 1000); a later call at 1500 keeps
        // firstTime and stores (1000, 1500).
        interactions[trackingElement] = transactionTime?.copy(lastTime = now)
            ?: InteractionTime(now, now)
        // Because an entry now exists, the event fires at most once per element until reset, and
        // only when an event type is given.
        if (firstInteraction && firstInteractionEvent != null) {
            RegistrationFunnelsTracker.event(firstInteractionEvent)
        }
    }

    data class InteractionTime(val firstTime: Long = 0L, val lastTime: Long = 0L): Serializable
}
