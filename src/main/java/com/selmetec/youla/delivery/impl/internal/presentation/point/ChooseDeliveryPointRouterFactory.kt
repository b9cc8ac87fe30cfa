/*
 * Chooses where the chooser's route events go. Inside DeliveryFlowActivity they go to the injected
 * DeliveryFlowRouter; in any other activity each call creates a new DeliveryPointsInfoRouter for
 * that activity.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.point

import android.app.Activity
import com.selmetec.youla.delivery.impl.internal.presentation.flow.DeliveryFlowActivity
import com.selmetec.youla.delivery.impl.internal.presentation.flow.DeliveryFlowRouter
import com.selmetec.youla.presentation.events.RouteEvent
import io.reactivex.functions.Consumer
import javax.inject.Inject

class ChooseDeliveryPointRouterFactory @Inject constructor(
    val deliveryFlowRouter: DeliveryFlowRouter
) {
    fun provide(activity: Activity): Consumer<RouteEvent> {
        return if (activity is DeliveryFlowActivity) {
            deliveryFlowRouter

        } else {
            DeliveryPointsInfoRouter(activity)
        }
    }
}
