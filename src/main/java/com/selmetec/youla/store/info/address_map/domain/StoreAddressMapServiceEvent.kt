/*
 * Service events for the address map view: Point.Hide, or Point.Show, which carries a point's
 * title, subtitle and description.
 */
package com.selmetec.youla.store.info.address_map.domain

import com.selmetec.youla.presentation.events.ServiceEvent

internal sealed class StoreAddressMapServiceEvent : ServiceEvent {

    sealed class Point : StoreAddressMapServiceEvent() {

        class Hide : Point()

        class Show(
            val title: String,
            val subtitle: String,
            val description: String
        ) : Point()
    }
}
