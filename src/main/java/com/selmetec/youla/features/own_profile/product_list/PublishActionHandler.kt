/*
 * Maps a popup action chosen after group publishing to navigation. TARIFF_SETTINGS posts a
 * PaymentService route event through the given delegate, and every other action type is only
 * logged as an error. The nested sealed RouteEvent extends the app-wide RouteEvent.
 */
package com.selmetec.youla.features.own_profile.product_list

import com.selmetec.youla.features.own_profile.product_list.group_publish.GroupPublishEntity
import com.selmetec.youla.presentation.delegate.VMEventsDelegate
import javax.inject.Inject
import timber.log.Timber

class PublishActionHandler @Inject constructor() {

    fun handle(action: GroupPublishEntity.ActionType, vmEventDelegate: VMEventsDelegate) {
        when (action) {
            GroupPublishEntity.ActionType.TARIFF_SETTINGS -> {
                vmEventDelegate.postEvent(RouteEvent.PaymentService())
            }
            else -> {
                Timber.e("Unknown GroupPublishActionType = $action")
            }
        }
    }

    sealed class RouteEvent : com.selmetec.youla.presentation.events.RouteEvent {
        class PaymentService : RouteEvent()
    }
}
