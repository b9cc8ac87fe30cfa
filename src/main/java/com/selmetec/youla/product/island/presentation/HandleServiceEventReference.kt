/*
 * Function wrapper that hands each service event to the fragment's handleServiceEvent, which opens
 * the matching toast, popup or sheet.
 */
package com.selmetec.youla.product.island.presentation

import com.selmetec.youla.presentation.events.ServiceEvent

private class HandleServiceEventReference(private val fragment: IslandProductFragment) : (ServiceEvent) -> Unit {
    override fun invoke(event: ServiceEvent) {
        fragment.handleServiceEvent(event)
    }
}
