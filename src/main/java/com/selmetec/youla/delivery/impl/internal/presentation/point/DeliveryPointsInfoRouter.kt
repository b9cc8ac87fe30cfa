/*
 * Handles route events for the delivery point info screen: a Back event finishes the hosting
 * activity, and any other RouteEvent is ignored.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.point

import android.app.Activity
import com.selmetec.youla.presentation.events.RouteEvent
import io.reactivex.functions.Consumer

class DeliveryPointsInfoRouter(
    val activity: Activity
) : Consumer<RouteEvent> {
    override fun accept(event: RouteEvent) {
        when (event) {
            is ChooseDeliveryPointRouteEvent.Back -> activity.finish()
        }
    }
}
