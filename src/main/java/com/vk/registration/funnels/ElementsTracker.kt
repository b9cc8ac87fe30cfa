/*
 * Records a user interaction with a registration element, with an optional first-interaction event
 * type.
 */
package com.vk.registration.funnels

import com.vk.stat.sak.scheme.SchemeStatSak

interface ElementsTracker {
    fun trackInteraction(
        trackingElement: TrackingElement,
        firstInteractionEvent: SchemeStatSak.TypeRegistrationItem.EventType? = null
    )
}
